// Stand-in for AndEngine's IUpdateHandler: called once per engine frame.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float secondsElapsed);
}
