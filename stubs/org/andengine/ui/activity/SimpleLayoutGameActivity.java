// Stand-in for AndEngine's SimpleLayoutGameActivity: builds the engine, the layout and the
// game's resources and scene in onCreate, and runs the engine between onResume and onPause.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class SimpleLayoutGameActivity extends Activity {
	protected Engine mEngine;
	private boolean mGameCreated;

	public abstract EngineOptions onCreateEngineOptions();
	public abstract void onCreateResources();
	public abstract Scene onCreateScene();
	protected abstract int getLayoutID();
	protected abstract int getRenderSurfaceViewID();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EngineOptions options = onCreateEngineOptions();
		mEngine = new Engine(options);
		if (options.isFullscreen()) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		if (options.getWakeLockOptions() == WakeLockOptions.SCREEN_ON) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		setContentView(getLayoutID());
		findViewById(getRenderSurfaceViewID()).setOnTouchListener(mEngine);
		// Unlike AndEngine, which builds resources and the scene on its render thread once the
		// surface exists, both run here on the UI thread within onCreate.
		onCreateResources();
		mEngine.setScene(onCreateScene());
		mGameCreated = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mGameCreated) {
			mEngine.start();
			onResumeGame();
		}
	}

	@Override
	protected void onPause() {
		if (mGameCreated) {
			onPauseGame();
			mEngine.stop();
		}
		super.onPause();
	}

	public synchronized void onResumeGame() {
	}

	public synchronized void onPauseGame() {
	}

	public Engine getEngine() { return mEngine; }

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	public TextureManager getTextureManager() { return mEngine.getTextureManager(); }
	public void runOnUpdateThread(Runnable runnable) { mEngine.runOnUpdateThread(runnable); }

	public void toastOnUIThread(final String text) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(SimpleLayoutGameActivity.this, text, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
