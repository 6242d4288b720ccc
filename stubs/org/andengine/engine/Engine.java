// Stand-in for AndEngine's Engine: a ~60 fps update loop on the main looper (no rendering),
// and the mapping of surface touches to scene touches.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;
import java.util.List;

public class Engine implements View.OnTouchListener {
	private static final double FRAME_MILLIS = 1000.0 / 60;

	private final EngineOptions mEngineOptions;
	/**
	 * Frames are posted to the main looper, so every update runs on the UI thread, whereas
	 * AndEngine drives updates from its own update thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final List<Runnable> mRunnables = new ArrayList<Runnable>();
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private Scene mScene;
	private volatile boolean mRunning;
	private long mStartTime;
	private long mFrameCount;
	private long mLastTick;

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			tick();
		}
	};

	public Engine(EngineOptions engineOptions) { mEngineOptions = engineOptions; }
	public Camera getCamera() { return mEngineOptions.getCamera(); }

	public void start() {
		if (mRunning) {
			return;
		}
		mRunning = true;
		mStartTime = SystemClock.uptimeMillis();
		mLastTick = mStartTime;
		mFrameCount = 0;
		scheduleNextFrame(mStartTime);
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mFrame);
	}

	private void tick() {
		if (!mRunning) {
			return;
		}
		long now = SystemClock.uptimeMillis();
		float secondsElapsed = (now - mLastTick) / 1000f;
		mLastTick = now;
		onUpdate(secondsElapsed);
		if (mRunning) {
			scheduleNextFrame(now);
		}
	}

	// Frames are aimed at fixed times (start + n/60 s), so whole 50 ms steps of the clock end on a frame.
	private void scheduleNextFrame(long now) {
		mFrameCount++;
		long next = mStartTime + Math.round(mFrameCount * FRAME_MILLIS);
		if (next <= now) {
			mStartTime = now;
			mFrameCount = 1;
			next = now + Math.round(FRAME_MILLIS);
		}
		mHandler.removeCallbacks(mFrame);
		mHandler.postDelayed(mFrame, next - now);
	}

	public void onUpdate(float secondsElapsed) {
		List<Runnable> runnables;
		synchronized (mRunnables) {
			runnables = new ArrayList<Runnable>(mRunnables);
			mRunnables.clear();
		}
		for (Runnable runnable : runnables) {
			runnable.run();
		}

		List<IUpdateHandler> handlers;
		synchronized (mUpdateHandlers) {
			handlers = new ArrayList<IUpdateHandler>(mUpdateHandlers);
		}
		for (IUpdateHandler handler : handlers) {
			boolean registered;
			synchronized (mUpdateHandlers) {
				registered = mUpdateHandlers.contains(handler);
			}
			if (registered) {
				handler.onUpdate(secondsElapsed);
			}
		}

		Scene scene = mScene;
		if (scene != null) {
			scene.onUpdate(secondsElapsed);
		}
		Camera camera = getCamera();
		if (camera != null && camera.hasHUD()) {
			camera.getHUD().onUpdate(secondsElapsed);
		}
	}

	public void runOnUpdateThread(Runnable runnable) {
		synchronized (mRunnables) {
			mRunnables.add(runnable);
		}
	}

	public void registerUpdateHandler(IUpdateHandler updateHandler) {
		synchronized (mUpdateHandlers) {
			mUpdateHandlers.add(updateHandler);
		}
	}

	public void unregisterUpdateHandler(IUpdateHandler updateHandler) {
		synchronized (mUpdateHandlers) {
			mUpdateHandlers.remove(updateHandler);
		}
	}

	public void setScene(Scene scene) { mScene = scene; }
	public Scene getScene() { return mScene; }
	public SoundManager getSoundManager() { return mSoundManager; }
	public MusicManager getMusicManager() { return mMusicManager; }
	public TextureManager getTextureManager() { return mTextureManager; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int action;
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				action = TouchEvent.ACTION_DOWN;
				break;
			case MotionEvent.ACTION_MOVE:
				action = TouchEvent.ACTION_MOVE;
				break;
			case MotionEvent.ACTION_UP:
			// A cancel is passed on as an up here, while AndEngine's TouchEvent has its own cancel
			// action.
			case MotionEvent.ACTION_CANCEL:
				action = TouchEvent.ACTION_UP;
				break;
			default:
				return false;
		}
		float x = event.getX();
		float y = event.getY();
		Camera camera = getCamera();
		if (camera != null) {
			if (view.getWidth() > 0) {
				x = camera.getXMin() + x * camera.getWidth() / view.getWidth();
			}
			if (view.getHeight() > 0) {
				y = camera.getYMin() + y * camera.getHeight() / view.getHeight();
			}
		}
		TouchEvent touchEvent = new TouchEvent(x, y, action);
		boolean handled = false;
		if (camera != null && camera.hasHUD()) {
			handled = camera.getHUD().onSceneTouchEvent(touchEvent);
		}
		Scene scene = mScene;
		if (!handled && scene != null) {
			scene.onSceneTouchEvent(touchEvent);
		}
		return true;
	}
}
