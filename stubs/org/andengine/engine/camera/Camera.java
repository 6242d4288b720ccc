// Stand-in for AndEngine's Camera: the visible part of the scene, and the holder of the HUD.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

public class Camera {
	private final float mXMin;
	private final float mYMin;
	private final float mWidth;
	private final float mHeight;
	private HUD mHUD;

	public Camera(float x, float y, float width, float height) {
		mXMin = x;
		mYMin = y;
		mWidth = width;
		mHeight = height;
	}

	public float getXMin() { return mXMin; }
	public float getYMin() { return mYMin; }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public void setHUD(HUD hUD) { mHUD = hUD; }
	public HUD getHUD() { return mHUD; }
	public boolean hasHUD() { return mHUD != null; }
}
