// Stand-in for AndEngine's RectangularShape: a w x h shape scaled and rotated about its centre;
// hit and collision tests use its scene-space rectangle (rotation ignored, visibility ignored).
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

public class RectangularShape extends Entity implements IShape, ITouchArea {
	private float mWidth;
	private float mHeight;

	public RectangularShape(float x, float y, float width, float height) {
		super(x, y);
		mWidth = width;
		mHeight = height;
	}

	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }

	@Override
	public float getScaleCenterX() { return mWidth * 0.5f; }
	@Override
	public float getScaleCenterY() { return mHeight * 0.5f; }

	public boolean contains(float x, float y) {
		float[] rect = sceneRect(this);
		return rect != null && x >= rect[0] && x <= rect[2] && y >= rect[1] && y <= rect[3];
	}

	public boolean collidesWith(IShape otherShape) {
		float[] a = sceneRect(this);
		float[] b = sceneRect(otherShape);
		return a != null && b != null
				&& a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
	}

	public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
		return false;
	}

	// {left, top, right, bottom} in scene space, or null when the rectangle is empty.
	private static float[] sceneRect(IShape shape) {
		float[] a = shape.convertLocalToSceneCoordinates(0, 0);
		float[] b = shape.convertLocalToSceneCoordinates(shape.getWidth(), shape.getHeight());
		float left = Math.min(a[0], b[0]);
		float top = Math.min(a[1], b[1]);
		float right = Math.max(a[0], b[0]);
		float bottom = Math.max(a[1], b[1]);
		if (!(right > left) || !(bottom > top)) {
			return null;
		}
		return new float[] {left, top, right, bottom};
	}
}
