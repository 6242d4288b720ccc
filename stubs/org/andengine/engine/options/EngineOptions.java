// Stand-in for AndEngine's EngineOptions: the settings an engine is made with.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {
	private final boolean mFullscreen;
	/**
	 * Orientation and resolution policy are only stored and have no getters in this stub, while
	 * AndEngine's EngineOptions gives both back.
	 */
	private final ScreenOrientation mScreenOrientation;
	private final IResolutionPolicy mResolutionPolicy;
	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();
	private final RenderOptions mRenderOptions = new RenderOptions();
	private WakeLockOptions mWakeLockOptions = WakeLockOptions.SCREEN_BRIGHT;

	public EngineOptions(boolean fullscreen, ScreenOrientation screenOrientation,
			IResolutionPolicy resolutionPolicy, Camera camera) {
		mFullscreen = fullscreen;
		mScreenOrientation = screenOrientation;
		mResolutionPolicy = resolutionPolicy;
		mCamera = camera;
	}

	public Camera getCamera() { return mCamera; }
	public boolean isFullscreen() { return mFullscreen; }
	public AudioOptions getAudioOptions() { return mAudioOptions; }
	public RenderOptions getRenderOptions() { return mRenderOptions; }

	public EngineOptions setWakeLockOptions(WakeLockOptions wakeLockOptions) {
		mWakeLockOptions = wakeLockOptions;
		return this;
	}

	public WakeLockOptions getWakeLockOptions() { return mWakeLockOptions; }
}
