// Stand-in for AndEngine's LoopEntityModifier: repeats its part without end.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier mModifier;
	private double mSecondsElapsed;

	/**
	 * This stub always loops without end and has no loop count or listener, unlike AndEngine's
	 * LoopEntityModifier.
	 */
	public LoopEntityModifier(IEntityModifier modifier) { mModifier = modifier; }
	public float getDuration() { return Float.POSITIVE_INFINITY; }
	public boolean isFinished() { return false; }

	public float onUpdate(float secondsElapsed, IEntity entity) {
		float left = secondsElapsed;
		while (true) {
			left -= mModifier.onUpdate(left, entity);
			if (!mModifier.isFinished()) {
				break;
			}
			mModifier.reset();
			if (left <= 0 || mModifier.getDuration() <= 0) {
				break;
			}
		}
		mSecondsElapsed += secondsElapsed;
		return secondsElapsed;
	}

	public void reset() {
		mModifier.reset();
		mSecondsElapsed = 0;
	}
}
