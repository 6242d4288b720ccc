// Stand-in for AndEngine's AccelerationParticleInitializer: keeps its ranges.
package org.andengine.entity.particle.initializer;

public class AccelerationParticleInitializer<T> implements IParticleInitializer<T> {
	private final float mMinAccelerationX;
	private final float mMaxAccelerationX;
	private final float mMinAccelerationY;
	private final float mMaxAccelerationY;

	/**
	 * Unlike AndEngine, the ranges are only stored here and no particle is ever given an
	 * acceleration.
	 */
	public AccelerationParticleInitializer(float minAccelerationX, float maxAccelerationX,
			float minAccelerationY, float maxAccelerationY) {
		mMinAccelerationX = minAccelerationX;
		mMaxAccelerationX = maxAccelerationX;
		mMinAccelerationY = minAccelerationY;
		mMaxAccelerationY = maxAccelerationY;
	}
}
