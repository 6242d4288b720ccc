// Stand-in for AndEngine's ZoomCamera: a Camera; zooming and bounds are not modelled.
package org.andengine.engine.camera;

public class ZoomCamera extends Camera {
	private boolean mBoundsEnabled;

	public ZoomCamera(float x, float y, float width, float height) { super(x, y, width, height); }
	public void setBoundsEnabled(boolean boundsEnabled) { mBoundsEnabled = boundsEnabled; }
}
