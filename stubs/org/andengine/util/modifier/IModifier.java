// Stand-in for AndEngine's IModifier: something that changes an item over time.
package org.andengine.util.modifier;

public interface IModifier<T> {
	float getDuration();
	boolean isFinished();

	/** Returns the seconds of secondsElapsed that this modifier used. */
	float onUpdate(float secondsElapsed, T item);
	void reset();
}
