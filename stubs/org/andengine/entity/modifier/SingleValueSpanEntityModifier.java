// Stand-in for AndEngine's SingleValueSpanEntityModifier: moves one value linearly from
// `from` (set on the first update) to exactly `to` over its duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class SingleValueSpanEntityModifier implements IEntityModifier {
	private final float mDuration;
	private final float mFromValue;
	private final float mToValue;
	private double mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;

	/**
	 * No ease function can be given here, unlike AndEngine's span modifiers, which also take one.
	 */
	protected SingleValueSpanEntityModifier(float duration, float fromValue, float toValue) {
		mDuration = duration;
		mFromValue = fromValue;
		mToValue = toValue;
	}

	protected abstract void onSetValue(IEntity entity, float value);
	public float getDuration() { return mDuration; }
	public boolean isFinished() { return mFinished; }

	public float onUpdate(float secondsElapsed, IEntity entity) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			onSetValue(entity, mFromValue);
		}
		double remaining = mDuration - mSecondsElapsed;
		if (secondsElapsed >= remaining) {
			mSecondsElapsed = mDuration;
			mFinished = true;
			onSetValue(entity, mToValue);
			return (float) Math.max(0, remaining);
		}
		mSecondsElapsed += secondsElapsed;
		onSetValue(entity, (float) (mFromValue + (mToValue - mFromValue) * (mSecondsElapsed / mDuration)));
		return secondsElapsed;
	}

	public void reset() {
		mSecondsElapsed = 0;
		mStarted = false;
		mFinished = false;
	}
}
