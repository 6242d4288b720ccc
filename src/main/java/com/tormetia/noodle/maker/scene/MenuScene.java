/*
 * Builds and runs the main menu: a background, a pulsing play button that drops into place,
 * settings and more buttons, a hidden settings panel with sound and music toggles, and a hidden
 * exit confirmation dialog. createResource must run before createScene, because it sets the
 * activity reference and texture regions that every sprite builder reads. Each tagged sprite sends
 * its clicks to identifyClickButton, which dispatches on the sprite's string tag. Hidden panels
 * are shown and hidden by scaling them between 0 and 1 rather than by detaching them.
 */
package com.tormetia.noodle.maker.scene;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.tormetia.noodle.maker.MainActivity;
import com.tormetia.noodle.maker.interfaces.SpriteClickHandler;
import com.tormetia.noodle.maker.manager.ResourcesManager;
import com.tormetia.noodle.maker.manager.SceneManager;
import com.tormetia.noodle.maker.spritetouch.GameAnimatedSprite;
import com.tormetia.noodle.maker.spritetouch.GameSprite;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class MenuScene extends Scene implements SpriteClickHandler {

	MainActivity activity;
	/**
	 * Set only in createResource, so getMenuSceneInstance returns null until that has run.
	 */
	MenuScene instance;
	private TiledTextureRegion menuScreenRegion, transImgRegionnew, dialogRegion;
	private GameAnimatedSprite Offbutton, Offbutton1, settingbg, menubg, playbtn, moreButton, dialog, settingButton, musicbutton, soundbutton,
			transImgnew, yesButton, noButton, crossbtn;

	public MenuScene getMenuSceneInstance() {
		return instance;
	}

	public ResourcesManager getResourcesManagerInstance() {
		return ResourcesManager.getInstance();
	}

	/**
	 * Must be called before createScene, since the sprite builders read activity,
	 * transImgRegionnew, dialogRegion and menuScreenRegion without null checks.
	 */
	public void createResource() {
		instance = this;
		activity = MainActivity.getInstance();
		transImgRegionnew = activity.getTransparentResource();
		dialogRegion = activity.getDialogResource();

		// The sprites below use tiles 0 through 9 of this region, one tile per button state or
		// panel.
		menuScreenRegion = ResourcesManager.getInstance().getAnimatedRegion("gfx/menu_screen/", "menuscene.xml", new int[] { 0 }, 10);
	}

	/**
	 * Order matters: the background is attached first so later children draw above it, and the
	 * dialog overlay is built last so it draws over everything else.
	 */
	public void createScene() {
		initilazeVariable();
		actionsOnScene();
		menuBg();
		playButton();
		soundButton();
		bgbtn();
		dialog();
	}

	private void initilazeVariable() {
	}

	private void actionsOnScene() {
		// Clears earlier scene state so the menu can be rebuilt on a later createScene call.
		reset();
		setCullingEnabled(true);
		// Touch areas are checked from the top-most down, so a button on the panel or dialog takes
		// the touch before anything drawn beneath it.
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	/**
	 * Brings the overlay to full size and spins the dialog in from scale 0 to 1 with two full
	 * turns (720 degrees) over 0.4 seconds.
	 */
	public void appearDialog() {
		registerTouchArea(transImgnew);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		transImgnew.setScale(1f);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0, 1), new RotationModifier(0.4f, 0, 720)));
	}

	private void dialog() {
		transImgnew = activity.getAnimatedSprite(0, 0, 100, 100, transImgRegionnew);
		performActionOnSprite(transImgnew, "transImgnew");
		registerTouchArea(transImgnew);
		// A one-frame animation pins the sprite to a single tile; the same pattern sets the
		// visible state of every button here.
		transImgnew.animate(new long[] { 1 }, new int[] { 0 });
		transImgnew.setScale(0);

		dialog = activity.getAnimatedSprite(18, 8, 64, 85, dialogRegion);
		// The dialog is a child of the overlay, so scaling the overlay to 0 also hides the dialog
		// and its buttons.
		transImgnew.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0);

		yesButton = activity.getAnimatedSprite(7, 40, 23, 20, dialogRegion);
		dialog.attachChild(yesButton);
		performActionOnSprite(yesButton, "yesButton");
		registerTouchArea(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 0 });

		noButton = activity.getAnimatedSprite(34, 40, 23, 20, dialogRegion);
		dialog.attachChild(noButton);
		performActionOnSprite(noButton, "noButton");
		registerTouchArea(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 3 });
	}

	private void menuBg() {
		menubg = activity.getAnimatedSprite(0, 0, 100, 100, menuScreenRegion);
		attachChild(menubg);
		menubg.animate(new long[] { 1 }, new int[] { 0 });
	}

	private void playButton() {
		playbtn = activity.getAnimatedSprite(40, -40, 20, 33, menuScreenRegion);
		playbtn.animate(new long[] { 1 }, new int[] { 3 });
		// Slides the button from its starting y of -40 down to getSize("h", 30) over one second.
		playbtn.registerEntityModifier(new MoveYModifier(1f, playbtn.getY(), activity.getSize("h", 30)));
		attachChild(playbtn);
		// Loops forever: 2 s growing from 1 to 1.2, then 2 s shrinking back, a 4 s pulse.
		playbtn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(2f, 1f, 1.2f), new ScaleModifier(2f,
				1.2f, 1f))));
		performActionOnSprite(playbtn, "playbtn");
		registerTouchArea(playbtn);
	}

	private void soundButton() {
		settingButton = activity.getAnimatedSprite(85, 6, 10, 16, menuScreenRegion);
		settingButton.animate(new long[] { 1 }, new int[] { 4 });
		performActionOnSprite(settingButton, "settingButton");
		registerTouchArea(settingButton);

		moreButton = activity.getAnimatedSprite(73, 6, 10, 16, menuScreenRegion);
		moreButton.animate(new long[] { 1 }, new int[] { 2 });
		performActionOnSprite(moreButton, "moreButton");
		registerTouchArea(moreButton);
	}

	private void bgbtn() {

		// The settings panel starts at scale 0, and every button attached to it is hidden with it
		// until settingButton scales it to 1.
		settingbg = activity.getAnimatedSprite(25, 30, 60, 60, menuScreenRegion);
		settingbg.animate(new long[] { 1 }, new int[] { 5 });
		attachChild(settingbg);
		settingbg.setScale(0f);

		soundbutton = activity.getAnimatedSprite(26, 29.5f, 20, 10, menuScreenRegion);
		soundbutton.animate(new long[] { 1 }, new int[] { 9 });
		settingbg.attachChild(soundbutton);
		performActionOnSprite(soundbutton, "soundbutton");
		registerTouchArea(soundbutton);

		// Sits at the same spot as soundbutton but starts at scale 0 beneath it.
		Offbutton = activity.getAnimatedSprite(26, 29.5f, 20, 10, menuScreenRegion);
		Offbutton.animate(new long[] { 1 }, new int[] { 6 });
		settingbg.attachChild(Offbutton);
		performActionOnSprite(Offbutton, "Offbutton");
		registerTouchArea(Offbutton);
		Offbutton.setScale(0f);

		musicbutton = activity.getAnimatedSprite(26, 18.5f, 20, 10, menuScreenRegion);
		musicbutton.animate(new long[] { 1 }, new int[] { 7 });
		settingbg.attachChild(musicbutton);
		performActionOnSprite(musicbutton, "musicbutton");
		registerTouchArea(musicbutton);

		Offbutton1 = activity.getAnimatedSprite(26, 18.5f, 20, 10, menuScreenRegion);
		Offbutton1.animate(new long[] { 1 }, new int[] { 8 });
		settingbg.attachChild(Offbutton1);
		performActionOnSprite(Offbutton1, "Offbutton1");
		registerTouchArea(Offbutton1);
		Offbutton1.setScale(0f);

		crossbtn = activity.getAnimatedSprite(44, 4.2f, 7, 10, menuScreenRegion);
		crossbtn.animate(new long[] { 1 }, new int[] { 1 });
		settingbg.attachChild(crossbtn);
		performActionOnSprite(crossbtn, "crossbtn");
		registerTouchArea(crossbtn);
	}

	/**
	 * Tags the sprite and routes its clicks here; it attaches the sprite to the scene only when it
	 * has no parent, so buttons already on the panel or dialog stay there.
	 */
	private void performActionOnSprite(GameAnimatedSprite sprite, String distinguish) {
		sprite.updateCurrentObject(distinguish);
		sprite.setClickHander(this);
		if (!sprite.hasParent())
			attachChild(sprite);
	}

	/**
	 * Plays the click sound unless soundInfo is 1; the default of 0 means clicks sound when
	 * nothing has been stored yet.
	 */
	@Override
	public void identifyClickButton(TouchEvent pSceneTouchEvent, String currentObject) {
		if (activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
			activity.getSound()[0].setVolume(0.2f);
			activity.getSound()[0].play();
		}

		// Tile 7 pauses the music, stores sound off and shows tile 6; any other tile, including the
		// starting tile 9, shows tile 7, plays the music and stores sound on.
		if (currentObject.equals("soundbutton")) {
			if (soundbutton.getCurrentTileIndex() == 7) {
				soundbutton.animate(new long[] { 1 }, new int[] { 6 });
				activity.getMusic()[0].pause();
				activity.getEditor().putInt("soundInfo", 1);
			} else {
				soundbutton.animate(new long[] { 1 }, new int[] { 7 });
				activity.getMusic()[0].play();
				activity.getEditor().putInt("soundInfo", 0);
			}
			// Commits in both branches, so the stored sound setting always matches the tile just
			// shown.
			activity.getEditor().commit();
		} else if (currentObject.equals("musicbutton")) {
			// musicbutton starts on tile 7 and toggles between 7 and 6; any other tile does
			// nothing, and this choice is not stored.
			if (musicbutton.getCurrentTileIndex() == 7) {
				musicbutton.animate(new long[] { 1 }, new int[] { 6 });
				activity.getMusic()[0].pause();
			} else if (musicbutton.getCurrentTileIndex() == 6) {
				musicbutton.animate(new long[] { 1 }, new int[] { 7 });
				activity.getMusic()[0].play();
			}
		} else {
			// While the panel is open the play button stops taking touches, so a tap through the
			// panel cannot start the game; crossbtn restores it.
			if (currentObject.equals("settingButton")) {
				settingbg.setScale(1f);
				unregisterTouchArea(playbtn);
			}
			if (currentObject.equals("crossbtn")) {
				settingbg.setScale(0f);
				registerTouchArea(playbtn);
			}
			if (currentObject.equals("playbtn")) {
				// The mixture scene is built before it is set as the current scene.
				activity.getMixtureScene().createScene();
				SceneManager.getInstance().setScene(activity.getMixtureScene());
			}
			if (currentObject.equals("yesButton")) {
				// Ends the whole process at once.
				System.exit(0);
			}
			if (currentObject.equals("noButton")) {
				// Resets the dialog to scale 0 as well, so the next appearDialog starts its spin
				// from nothing.
				transImgnew.setScale(0);
				dialog.clearEntityModifiers();
				dialog.setScale(0f);
			}
			if (currentObject.equals("moreButton")) {
				// Tries the store app first and falls back to the web page when no installed
				// activity handles the store link.
				try {
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=Sample+Games+Studio")));
				} catch (ActivityNotFoundException e) {
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Games+Studio")));
				}
			}
		}
	}

	/**
	 * The menu has no draggable sprites, so this callback and both moveParticularSprite overloads
	 * do nothing.
	 */
	@Override
	public void stopDesireFunction(String currentObject) {
	}

	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent, GameAnimatedSprite sprite, String currentObject) {
	}

	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent, GameSprite sprite, String currentObject) {
	}
}
