// Stand-in for AndEngine's TimerHandler: calls back once the update time adds up to its seconds.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private final float mTimerSeconds;
	private final boolean mAutoReset;
	private final ITimerCallback mTimerCallback;
	private double mTimerSecondsElapsed;
	private boolean mTimerCallbackTriggered;

	public TimerHandler(float timerSeconds, ITimerCallback timerCallback) {
		this(timerSeconds, false, timerCallback);
	}

	public TimerHandler(float timerSeconds, boolean autoReset, ITimerCallback timerCallback) {
		mTimerSeconds = timerSeconds;
		mAutoReset = autoReset;
		mTimerCallback = timerCallback;
	}

	public float getTimerSeconds() { return mTimerSeconds; }

	@Override
	public void onUpdate(float secondsElapsed) {
		if (mAutoReset) {
			mTimerSecondsElapsed += secondsElapsed;
			if (mTimerSeconds <= 0) {
				mTimerSecondsElapsed = 0;
				mTimerCallback.onTimePassed(this);
				return;
			}
			while (mTimerSecondsElapsed >= mTimerSeconds) {
				mTimerSecondsElapsed -= mTimerSeconds;
				mTimerCallback.onTimePassed(this);
			}
		} else if (!mTimerCallbackTriggered) {
			mTimerSecondsElapsed += secondsElapsed;
			if (mTimerSecondsElapsed >= mTimerSeconds) {
				mTimerCallbackTriggered = true;
				mTimerCallback.onTimePassed(this);
			}
		}
	}

	@Override
	public void reset() {
		mTimerSecondsElapsed = 0;
		mTimerCallbackTriggered = false;
	}
}
