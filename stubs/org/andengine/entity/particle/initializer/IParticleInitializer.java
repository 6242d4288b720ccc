// Stand-in for AndEngine's IParticleInitializer (marker: no particles exist here).
package org.andengine.entity.particle.initializer;

public interface IParticleInitializer<T> {
}
