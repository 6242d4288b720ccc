// Stand-in for AndEngine's AnimatedSprite: a sprite of one tile of a tiled region, stepped
// through frames by its update (looping without end).
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite animatedSprite, int initialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite animatedSprite, int oldFrameIndex, int newFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite animatedSprite, int remainingLoopCount, int initialLoopCount);

		void onAnimationFinished(AnimatedSprite animatedSprite);
	}

	private final ITiledTextureRegion mTiledTextureRegion;
	private int mCurrentTileIndex;
	private boolean mAnimationRunning;
	private long[] mFrameDurations;
	private int[] mFrames;
	private long mAnimationDuration;
	private double mAnimationProgress;

	public AnimatedSprite(float x, float y, ITiledTextureRegion tiledRegion,
			VertexBufferObjectManager vbom) {
		this(x, y, tiledRegion.getWidth(), tiledRegion.getHeight(), tiledRegion,
				vbom);
	}

	public AnimatedSprite(float x, float y, float width, float height, ITiledTextureRegion tiledRegion,
			VertexBufferObjectManager vbom) {
		super(x, y, width, height, tiledRegion, vbom);
		mTiledTextureRegion = tiledRegion;
	}

	public int getCurrentTileIndex() { return mCurrentTileIndex; }
	public void setCurrentTileIndex(int currentTileIndex) { mCurrentTileIndex = currentTileIndex; }

	public void animate(long[] frameDurations, int[] frames) {
		if (frames.length == 0 || frameDurations.length != frames.length) {
			throw new IllegalArgumentException("Need one duration per frame and at least one frame.");
		}
		long total = 0;
		for (long duration : frameDurations) {
			if (duration < 0) {
				throw new IllegalArgumentException("Frame durations must not be negative.");
			}
			total += duration;
		}
		mFrameDurations = frameDurations.clone();
		mFrames = frames.clone();
		mAnimationDuration = total;
		mAnimationProgress = 0;
		mAnimationRunning = true;
		setCurrentTileIndex(mFrames[0]);
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		if (mAnimationRunning && mFrames.length > 1 && mAnimationDuration > 0) {
			// Progress wraps modulo the total, so the animation always loops, and no
			// IAnimationListener is ever called, whereas AndEngine reports start, frame changes
			// and loop ends to a listener passed to animate.
			mAnimationProgress = (mAnimationProgress + secondsElapsed * 1000.0) % mAnimationDuration;
			long frameEnd = 0;
			int frame = 0;
			for (; frame < mFrames.length - 1; frame++) {
				frameEnd += mFrameDurations[frame];
				if (mAnimationProgress < frameEnd) {
					break;
				}
			}
			setCurrentTileIndex(mFrames[frame]);
		}
		super.onUpdate(secondsElapsed);
	}
}
