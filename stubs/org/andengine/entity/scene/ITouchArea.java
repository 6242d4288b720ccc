// Stand-in for AndEngine's ITouchArea: something a scene offers touches to.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface ITouchArea {
	boolean contains(float x, float y);
	float[] convertSceneToLocalCoordinates(float x, float y);
	boolean onAreaTouched(TouchEvent event, float localX, float localY);
}
