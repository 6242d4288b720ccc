// Stand-in for AndEngine's ScaleParticleModifier: keeps its time and scale span.
package org.andengine.entity.particle.modifier;

public class ScaleParticleModifier<T> implements IParticleModifier<T> {
	private final float mFromTime;
	private final float mToTime;
	private final float mFromScale;
	private final float mToScale;

	public ScaleParticleModifier(float fromTime, float toTime, float fromScale, float toScale) {
		mFromTime = fromTime;
		mToTime = toTime;
		mFromScale = fromScale;
		mToScale = toScale;
	}
}
