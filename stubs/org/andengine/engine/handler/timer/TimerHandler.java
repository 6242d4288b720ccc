// Stand-in for AndEngine's TimerHandler: calls back once the update time adds up to its seconds.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private final float mTimerSeconds;
	private final ITimerCallback mTimerCallback;
	private double mTimerSecondsElapsed;
	private boolean mTimerCallbackTriggered;

	public TimerHandler(float timerSeconds, ITimerCallback timerCallback) {
		mTimerSeconds = timerSeconds;
		mTimerCallback = timerCallback;
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		if (!mTimerCallbackTriggered) {
			mTimerSecondsElapsed += secondsElapsed;
			if (mTimerSecondsElapsed >= mTimerSeconds) {
				mTimerCallbackTriggered = true;
				mTimerCallback.onTimePassed(this);
			}
		}
	}
}
