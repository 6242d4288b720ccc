// Stand-in for AndEngine's IParticleEmitter (marker: nothing is emitted here).
package org.andengine.entity.particle.emitter;

public interface IParticleEmitter {
}
