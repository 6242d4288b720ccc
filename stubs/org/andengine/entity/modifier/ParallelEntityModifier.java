// Stand-in for AndEngine's ParallelEntityModifier: runs its parts together; finished when all are.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier implements IEntityModifier {
	private final IEntityModifier[] mModifiers;
	private final float mDuration;
	private double mSecondsElapsed;
	private boolean mFinished;

	public ParallelEntityModifier(IEntityModifier... modifiers) {
		mModifiers = modifiers.clone();
		float duration = 0;
		for (IEntityModifier modifier : mModifiers) {
			duration = Math.max(duration, modifier.getDuration());
		}
		mDuration = duration;
		// An empty list gives a modifier that is already finished, while AndEngine's parallel
		// modifier throws on an empty list.
		mFinished = mModifiers.length == 0;
	}

	public float getDuration() { return mDuration; }
	public boolean isFinished() { return mFinished; }

	public float onUpdate(float secondsElapsed, IEntity entity) {
		if (mFinished) {
			return 0;
		}
		float used = 0;
		boolean allFinished = true;
		for (IEntityModifier modifier : mModifiers) {
			if (!modifier.isFinished()) {
				used = Math.max(used, modifier.onUpdate(secondsElapsed, entity));
			}
			if (!modifier.isFinished()) {
				allFinished = false;
			}
		}
		mFinished = allFinished;
		mSecondsElapsed += used;
		return used;
	}

	public void reset() {
		for (IEntityModifier modifier : mModifiers) {
			modifier.reset();
		}
		mSecondsElapsed = 0;
		mFinished = mModifiers.length == 0;
	}
}
