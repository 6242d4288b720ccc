// Stand-in for AndEngine's Background: a scene's clear colour.
package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

public class Background {
	private final Color mColor;

	public Background(Color color) { mColor = color; }
	public Background(float red, float green, float blue) { this(new Color(red, green, blue)); }
	public Color getColor() { return mColor; }
}
