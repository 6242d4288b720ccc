// Stand-in for AndEngine's BatchedSpriteParticleSystem: keeps its settings; no particles are
// spawned or drawn.
package org.andengine.entity.particle;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.entity.sprite.UncoloredSprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;
import java.util.List;

public class BatchedSpriteParticleSystem extends Entity {
	private final IParticleEmitter mParticleEmitter;
	private final int mParticlesMaximum;
	private final ITextureRegion mTextureRegion;
	private final List<IParticleInitializer<UncoloredSprite>> mParticleInitializers =
			new ArrayList<IParticleInitializer<UncoloredSprite>>();
	private final List<IParticleModifier<UncoloredSprite>> mParticleModifiers =
			new ArrayList<IParticleModifier<UncoloredSprite>>();
	private boolean mParticlesSpawnEnabled = true;

	/**
	 * The rate bounds and the buffer manager are ignored, while AndEngine's particle system spawns
	 * particles at a rate between those bounds, up to the maximum.
	 */
	public BatchedSpriteParticleSystem(IParticleEmitter particleEmitter, float rateMinimum, float rateMaximum,
			int particlesMaximum, ITextureRegion textureRegion,
			VertexBufferObjectManager vbom) {
		mParticleEmitter = particleEmitter;
		mParticlesMaximum = particlesMaximum;
		mTextureRegion = textureRegion;
	}

	public void addParticleInitializer(IParticleInitializer<UncoloredSprite> particleInitializer) {
		mParticleInitializers.add(particleInitializer);
	}

	public void addParticleModifier(IParticleModifier<UncoloredSprite> particleModifier) {
		mParticleModifiers.add(particleModifier);
	}

	public void setParticlesSpawnEnabled(boolean particlesSpawnEnabled) {
		mParticlesSpawnEnabled = particlesSpawnEnabled;
	}

	public boolean isParticlesSpawnEnabled() { return mParticlesSpawnEnabled; }
	public IParticleEmitter getParticleEmitter() { return mParticleEmitter; }
}
