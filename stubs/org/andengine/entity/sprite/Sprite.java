// Stand-in for AndEngine's Sprite: a rectangle showing a texture region (nothing is drawn).
package org.andengine.entity.sprite;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends RectangularShape {
	private final ITextureRegion mTextureRegion;

	public Sprite(float x, float y, ITextureRegion textureRegion,
			VertexBufferObjectManager vbom) {
		this(x, y, textureRegion.getWidth(), textureRegion.getHeight(), textureRegion,
				vbom);
	}

	public Sprite(float x, float y, float width, float height, ITextureRegion textureRegion,
			VertexBufferObjectManager vbom) {
		super(x, y, width, height);
		mTextureRegion = textureRegion;
	}
}
