// Stand-in for AndEngine's Scene: the root entity, with its background and touch areas.
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Scene extends Entity {
	private Background mBackground = new Background(0, 0, 0);
	private final List<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private boolean mFrontToBack;
	private boolean mOnSceneTouchListenerBindingOnActionDownEnabled;
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private boolean mTouchAreaBindingOnActionMoveEnabled;

	public Scene() {
	}

	public void setBackground(Background background) { mBackground = background; }
	public Background getBackground() { return mBackground; }
	public void registerTouchArea(ITouchArea touchArea) { mTouchAreas.add(touchArea); }
	public boolean unregisterTouchArea(ITouchArea touchArea) { return mTouchAreas.remove(touchArea); }
	public void clearTouchAreas() { mTouchAreas.clear(); }
	public void setOnAreaTouchTraversalFrontToBack() { mFrontToBack = true; }

	public void setOnSceneTouchListenerBindingOnActionDownEnabled(boolean enabled) {
		mOnSceneTouchListenerBindingOnActionDownEnabled = enabled;
	}

	public void setTouchAreaBindingOnActionDownEnabled(boolean enabled) {
		mTouchAreaBindingOnActionDownEnabled = enabled;
	}

	public void setTouchAreaBindingOnActionMoveEnabled(boolean enabled) {
		mTouchAreaBindingOnActionMoveEnabled = enabled;
	}

	// Areas unregistered by an earlier area during the walk are skipped.
	public boolean onSceneTouchEvent(TouchEvent event) {
		// The binding flags are stored but never read, so each event is routed afresh; AndEngine
		// sends moves and ups to the area bound on down.
		List<ITouchArea> areas = new ArrayList<ITouchArea>(mTouchAreas);
		if (mFrontToBack) {
			Collections.reverse(areas);
		}
		float x = event.getX();
		float y = event.getY();
		for (ITouchArea area : areas) {
			if (mTouchAreas.contains(area) && area.contains(x, y)) {
				float[] local = area.convertSceneToLocalCoordinates(x, y);
				if (area.onAreaTouched(event, local[0], local[1])) {
					return true;
				}
			}
		}
		return false;
	}
}
