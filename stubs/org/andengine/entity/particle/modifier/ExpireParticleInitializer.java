// Stand-in for AndEngine's ExpireParticleInitializer (in package modifier, as the game imports it).
package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.initializer.IParticleInitializer;

public class ExpireParticleInitializer<T> implements IParticleInitializer<T> {
	private float mLifeTime;

	public ExpireParticleInitializer(float lifeTime) { mLifeTime = lifeTime; }
	public void setLifeTime(float lifeTime) { mLifeTime = lifeTime; }
}
