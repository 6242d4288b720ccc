// Stand-in for AndEngine's PointParticleEmitter: keeps its centre.
package org.andengine.entity.particle.emitter;

public class PointParticleEmitter implements IParticleEmitter {
	private float mCenterX;
	private float mCenterY;

	public PointParticleEmitter(float centerX, float centerY) {
		mCenterX = centerX;
		mCenterY = centerY;
	}

	public void setCenter(float centerX, float centerY) {
		mCenterX = centerX;
		mCenterY = centerY;
	}

	public float getCenterX() { return mCenterX; }
	public float getCenterY() { return mCenterY; }
}
