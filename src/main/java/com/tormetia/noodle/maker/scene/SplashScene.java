/*
 * Shows a full-size splash image over a red background, and after 3 seconds builds the menu scene
 * and switches to it. createResource must run before createScene, because the timer and sprite use
 * the activity it stores.
 */
package com.tormetia.noodle.maker.scene;

import com.tormetia.noodle.maker.MainActivity;
import com.tormetia.noodle.maker.manager.SceneManager;
import com.tormetia.noodle.maker.spritetouch.GameSprite;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.util.color.Color;

public class SplashScene extends Scene {

	MainActivity activity;
	SplashScene instance;
	GameSprite splashbg;

	public SplashScene getSplashSceneInstance() {
		return instance;
	}

	public void createResource() {
		instance = this;
		activity = MainActivity.getInstance();
	}

	public void createScene() {
		setBackground(new Background(Color.RED));
		splashBg();
		moveToNext();
	}

	private void moveToNext() {
		registerUpdateHandler(new TimerHandler(3f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Unregistering makes the timer fire once, so the menu is built only once.
				unregisterUpdateHandler(pTimerHandler);
				activity.getMenuScene().createScene();
				SceneManager.getInstance().setScene(activity.getMenuScene());
			}
		}));
	}

	private void splashBg() {
		splashbg = activity.getSimpleSprite(0, 0, 100, 100,
				activity.getSplashResourceRegion()[0]);
		attachChild(splashbg);
	}



}
