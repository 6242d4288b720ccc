// Stand-in for AndEngine's SequenceEntityModifier: runs its parts one after another; time left
// over when a part finishes goes on to the next part.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifier[] mModifiers;
	private final float mDuration;
	private int mCurrentIndex;
	private double mSecondsElapsed;
	private boolean mFinished;

	public SequenceEntityModifier(IEntityModifier... modifiers) {
		mModifiers = modifiers.clone();
		float duration = 0;
		for (IEntityModifier modifier : mModifiers) {
			duration += modifier.getDuration();
		}
		mDuration = duration;
		// An empty list gives a modifier that is already finished, while AndEngine's sequence
		// modifier throws on an empty list.
		mFinished = mModifiers.length == 0;
	}

	public float getDuration() { return mDuration; }
	public boolean isFinished() { return mFinished; }

	public float onUpdate(float secondsElapsed, IEntity entity) {
		float left = secondsElapsed;
		while (!mFinished) {
			IEntityModifier modifier = mModifiers[mCurrentIndex];
			left -= modifier.onUpdate(left, entity);
			if (!modifier.isFinished()) {
				break;
			}
			mCurrentIndex++;
			if (mCurrentIndex == mModifiers.length) {
				mFinished = true;
			}
		}
		float used = Math.max(0, secondsElapsed - Math.max(0, left));
		mSecondsElapsed += used;
		return used;
	}

	public void reset() {
		for (IEntityModifier modifier : mModifiers) {
			modifier.reset();
		}
		mCurrentIndex = 0;
		mSecondsElapsed = 0;
		mFinished = mModifiers.length == 0;
	}
}
