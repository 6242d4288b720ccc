/*
 * Runs the noodle-making step as an AndEngine scene. createResource must run first to load the
 * tiled sheet and dialog regions, and then createScene builds a tree of animated sprites that each
 * show one fixed tile of the sheet. The cooking order is enforced through touch areas. Only the
 * oil starts out touchable, and each ingredient dragged onto the saucepan hides itself, reveals
 * its in-pan tile, and after a timer pulses and enables the next item: italian, plate, tomatoes,
 * stove button, spatula, then plate2. Dropping plate2 onto plate1 reveals the next button, and
 * clicking it builds and switches to the decoration scene.
 */
package com.tormetia.noodle.maker.scene;

import com.tormetia.noodle.maker.MainActivity;
import com.tormetia.noodle.maker.interfaces.SpriteClickHandler;
import com.tormetia.noodle.maker.manager.ResourcesManager;
import com.tormetia.noodle.maker.manager.SceneManager;
import com.tormetia.noodle.maker.spritetouch.GameAnimatedSprite;
import com.tormetia.noodle.maker.spritetouch.GameSprite;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Acts as the SpriteClickHandler for its own sprites: performActionOnSprite tags each one with a
 * string, and identifyClickButton and moveParticularSprite branch on that tag.
 */
public class MakingScene extends Scene implements SpriteClickHandler {

	/** declaration of Instance, MainActivity and all Regions **/
	MakingScene instance;
	/**
	 * Assigned in createResource; every sprite builder below dereferences it, so createResource
	 * must be called before createScene.
	 */
	MainActivity activity;
	/**
	 * makingScreenRegion supplies every cooking tile, dialogRegion the dialog frame and its yes/no
	 * buttons, and transImgRegionnew the full-screen overlay behind the dialog.
	 */
	private TiledTextureRegion makingScreenRegion, transImgRegionnew, dialogRegion;

	/** declaration of all GameSprites **/
	private GameAnimatedSprite bg, bowl, stove, oil, oil1, italian, italian1, italian12, plate, plate1, plate2, tomatoes,
			egg, egg1, spatula, button, fire, saucepan, salt, onion, onion1, rotini, rotini1, rotini2, tomatoes1,
			tomatoes2, batter, batter1, oil2, bgtable;

	/** declaration of dialog GameSprites **/
	private GameAnimatedSprite yesButton, noButton, dialog, transImgnew;

	/** declaration of next buuton **/
	private GameAnimatedSprite nxtbtn;

	/** Rotation variables **/
	double Radius = Math.atan2(0, 0);
	/**
	 * Math.atan2(0, 0) returns 0.0, so Radius and Angle both start at 0.
	 */
	double Angle = Radius * 360;

	/**
	 * First Callback function which call on every Scene creation. Have to write
	 * all initialization part for Scene
	 */
	public void createResource() {
		instance = this;
		activity = MainActivity.getInstance();
		activity.getTransparentResource();
		transImgRegionnew = activity.getTransparentResource();
		dialogRegion = activity.getDialogResource();
		makingScreenRegion = ResourcesManager.getInstance().getAnimatedRegion("gfx/Making_Screen/", "makingscene.xml",
				new int[] { 0 }, 31);
	}

	/**
	 * Call on every Scene creation. Have to write all initialization part for
	 * Scene
	 */
	public void createScene() {
		// Attachment order below sets draw order, with later builders drawn on top; dialog() runs
		// last so its overlay covers everything else.
		actionsOnScene();
		Bg();
		BgTable();
		Stove();
		Oil();
		Italian();
		Plate();
		Tomatoes();
		Oil1();
		Italian1();
		Tomatoes1();
		Spatula();
		Plate1();
		Plate2();
		NextScene();
		dialog();
		activity.admobInterstial();
	}

	/** Actions on scene creation **/
	private void actionsOnScene() {
		reset();
		setCullingEnabled(true);
		// Touch areas are tested front to back, so the topmost sprite under a finger receives the
		// touch first.
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		// With binding off, each down or move event goes to whatever area lies under the finger;
		// the drag handlers re-centre the sprite on the touch point, which keeps it under the
		// finger.
		setTouchAreaBindingOnActionDownEnabled(false);
		setTouchAreaBindingOnActionMoveEnabled(false);
	}

	/** Background image **/
	private void Bg() {
		bg = activity.getAnimatedSprite(0, 0, 100, 100, makingScreenRegion);
		attachChild(bg);
		// A single duration with a single frame index pins the sprite to that one tile (tile 5
		// here) instead of cycling.
		bg.animate(new long[] { 1 }, new int[] { 5 });
	}

	/** Background table image **/
	private void BgTable() {
		bgtable = activity.getAnimatedSprite(0, 63, 100, 40, makingScreenRegion);
		attachChild(bgtable);
		bgtable.animate(new long[] { 1 }, new int[] { 6 });
	}

	/** Stove image **/
	private void Stove() {
		stove = activity.getAnimatedSprite(10, 62, 40, 30, makingScreenRegion);
		attachChild(stove);
		stove.animate(new long[] { 1 }, new int[] { 26 });

		// Coordinates of stove children are relative to the stove; the button is attached before
		// performActionOnSprite, so that call leaves it as a stove child.
		button = activity.getAnimatedSprite(30, 18, 8, 8, makingScreenRegion);
		stove.attachChild(button);
		button.animate(new long[] { 1 }, new int[] { 20 });
		// Hidden and not yet a touch area; the tomatoes timer later makes it visible, pulsing and
		// touchable.
		performActionOnSprite(button, "button");
		button.setVisible(false);

		fire = activity.getAnimatedSprite(5, 0, 35, 25, makingScreenRegion);
		stove.attachChild(fire);
		fire.animate(new long[] { 1 }, new int[] { 7 });
		fire.setVisible(false);

		// The saucepan is the drop target that the oil, italian, plate and tomatoes drags test
		// with collidesWith; its hidden children are the in-pan states revealed one by one.
		saucepan = activity.getAnimatedSprite(6, -17, 45, 35, makingScreenRegion);
		stove.attachChild(saucepan);
		saucepan.animate(new long[] { 1 }, new int[] { 23 });

		oil2 = activity.getAnimatedSprite(1, 18, 30, 15, makingScreenRegion);
		saucepan.attachChild(oil2);
		oil2.animate(new long[] { 1 }, new int[] { 11 });
		oil2.setVisible(false);

		italian12 = activity.getAnimatedSprite(13, 18, 13, 10, makingScreenRegion);
		saucepan.attachChild(italian12);
		italian12.animate(new long[] { 1 }, new int[] { 2 });
		italian12.setVisible(false);

		onion1 = activity.getAnimatedSprite(10, 18, 13, 10, makingScreenRegion);
		saucepan.attachChild(onion1);
		onion1.animate(new long[] { 1 }, new int[] { 15 });
		onion1.setVisible(false);

		tomatoes1 = activity.getAnimatedSprite(10, 18, 13, 10, makingScreenRegion);
		saucepan.attachChild(tomatoes1);
		tomatoes1.animate(new long[] { 1 }, new int[] { 29 });
		tomatoes1.setVisible(false);

		// batter and batter1 appear 4 s and 6 s after the spatula reaches the oil in the pan.
		batter = activity.getAnimatedSprite(1, 15, 30, 16, makingScreenRegion);
		saucepan.attachChild(batter);
		batter.animate(new long[] { 1 }, new int[] { 3 });
		batter.setVisible(false);

		batter1 = activity.getAnimatedSprite(1, 15, 30, 16, makingScreenRegion);
		saucepan.attachChild(batter1);
		batter1.animate(new long[] { 1 }, new int[] { 4 });
		batter1.setVisible(false);

	}

	/** Oil image **/
	private void Oil() {
		oil = activity.getAnimatedSprite(110, 30, 8, 35, makingScreenRegion);
		attachChild(oil);
		oil.animate(new long[] { 1 }, new int[] { 9 });
		performActionOnSprite(oil, "oil");
		// The oil is the only ingredient registered as a touch area at build time, so the sequence
		// can only start with it.
		registerTouchArea(oil);
		// Pulse loop: scale 1 to 1.2 over 2 s and back over 2 s, repeated forever; the same
		// pattern marks each next item to use.
		oil.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(2, 1, 1.2f), new ScaleModifier(2, 1.2f, 1))));
		// Slides over 1 second from its starting x to the x returned by getSize("w", 55).
		oil.registerEntityModifier(new MoveXModifier(1, oil.getX(), activity.getSize("w", 55)));
	}

	/** Oil image **/
	private void Oil1() {
		// Transient pouring tile, shown on the oil drop and hidden 2 s later when oil2 appears in
		// the pan.
		oil1 = activity.getAnimatedSprite(10, 30, 20, 40, makingScreenRegion);
		attachChild(oil1);
		oil1.animate(new long[] { 1 }, new int[] { 10 });
		oil1.setVisible(false);

	}

	/** Italian image **/
	private void Italian() {
		italian = activity.getAnimatedSprite(110, 40, 8, 25, makingScreenRegion);
		attachChild(italian);
		italian.animate(new long[] { 1 }, new int[] { 0 });
		// Tagged but untouchable until the oil timer registers it.
		performActionOnSprite(italian, "italian");
		italian.registerEntityModifier(new MoveXModifier(1, italian.getX(), activity.getSize("w", 60)));
	}

	/** Italian image **/
	private void Italian1() {
		italian1 = activity.getAnimatedSprite(32, 35, 20, 40, makingScreenRegion);
		attachChild(italian1);
		italian1.animate(new long[] { 1 }, new int[] { 1 });
		italian1.setVisible(false);
	}

	/** Plate image **/
	private void Plate() {
		plate = activity.getAnimatedSprite(110, 70, 20, 15, makingScreenRegion);
		attachChild(plate);
		plate.animate(new long[] { 1 }, new int[] { 18 });
		performActionOnSprite(plate, "plate");
		plate.registerEntityModifier(new MoveXModifier(1, plate.getX(), activity.getSize("w", 80)));

		onion = activity.getAnimatedSprite(3, 2, 15, 8, makingScreenRegion);
		// The onion is a plate child, so it moves with the plate while dragged; dropping the plate
		// reveals onion1 in the pan.
		plate.attachChild(onion);
		onion.animate(new long[] { 1 }, new int[] { 14 });
	}

	/** Tomatoes image **/
	private void Tomatoes() {
		tomatoes = activity.getAnimatedSprite(110, 70, 8, 25, makingScreenRegion);
		attachChild(tomatoes);
		tomatoes.animate(new long[] { 1 }, new int[] { 27 });
		// Untouchable until the plate timer registers it.
		performActionOnSprite(tomatoes, "tomatoes");
		tomatoes.registerEntityModifier(new MoveXModifier(1, tomatoes.getX(), activity.getSize("w", 80)));
	}

	/** Tomatoes image **/
	private void Tomatoes1() {
		tomatoes2 = activity.getAnimatedSprite(32, 35, 20, 20, makingScreenRegion);
		attachChild(tomatoes2);
		tomatoes2.animate(new long[] { 1 }, new int[] { 28 });
		tomatoes2.setVisible(false);
	}

	/** Spatula image **/
	private void Spatula() {
		// Starts at y -110 and is not touchable; clicking the stove button moves it to
		// getSize("h", 40) and registers it.
		spatula = activity.getAnimatedSprite(30, -110, 30, 30, makingScreenRegion);
		attachChild(spatula);
		spatula.animate(new long[] { 1 }, new int[] { 25 });
		performActionOnSprite(spatula, "spatula");
	}

	/** Plate1 image **/
	private void Plate1() {
		// Starts at x -110 and only slides in when the 10 s spatula timer fires.
		plate1 = activity.getAnimatedSprite(-110, 55, 40, 30, makingScreenRegion);
		attachChild(plate1);
		plate1.animate(new long[] { 1 }, new int[] { 17 });

		rotini = activity.getAnimatedSprite(2, -2, 35, 30, makingScreenRegion);
		plate1.attachChild(rotini);
		rotini.animate(new long[] { 1 }, new int[] { 21 });

		// rotini2 replaces rotini once plate2 is dropped on plate1.
		rotini2 = activity.getAnimatedSprite(1, -1, 38, 33, makingScreenRegion);
		plate1.attachChild(rotini2);
		rotini2.animate(new long[] { 1 }, new int[] { 16 });
		rotini2.setVisible(false);
	}

	/** Plate2 image **/
	private void Plate2() {
		plate2 = activity.getAnimatedSprite(110, 65, 20, 15, makingScreenRegion);
		attachChild(plate2);
		plate2.animate(new long[] { 1 }, new int[] { 18 });
		// Tagged here but registered as a touch area only by the 10 s spatula timer.
		performActionOnSprite(plate2, "plate2");

		rotini1 = activity.getAnimatedSprite(3, 2, 12, 12, makingScreenRegion);
		plate2.attachChild(rotini1);
		rotini1.animate(new long[] { 1 }, new int[] { 22 });
	}

	/** Next scene button **/
	private void NextScene() {
		nxtbtn = activity.getAnimatedSprite(85, 35, 9, 14, makingScreenRegion);
		attachChild(nxtbtn);
		nxtbtn.animate(new long[] { 1 }, new int[] { 30 });
		performActionOnSprite(nxtbtn, "nxtbtn");
		// Hidden and untouchable until plate2 reaches plate1.
		nxtbtn.setVisible(false);
	}

	/**
	 * Dialog box existance function
	 */
	public void appearDialog() {
		// Registers the overlay and both buttons so taps reach the popup.
		registerTouchArea(transImgnew);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);

		// The overlay is hidden by zero scale rather than visibility, so restoring scale 1 shows
		// it again.
		transImgnew.setScale(1f);
		// Clears any earlier popup modifier so only the new scale-and-spin animation drives the
		// dialog.
		dialog.clearEntityModifiers();
		// Over 0.4 s the dialog grows from scale 0 to 1 while rotating 720 degrees, two full
		// turns.
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0, 1),
				new RotationModifier(0.4f, 0.0f, 720.0f)));
	}

	/**
	 * All obejcts for dialog Popup and it's actions
	 */
	private void dialog() {
		// The overlay has no parent yet, so performActionOnSprite attaches it straight to the
		// scene as its last child.
		transImgnew = activity.getAnimatedSprite(0, 0, 100, 100, transImgRegionnew);
		performActionOnSprite(transImgnew, "transImgnew");
		registerTouchArea(transImgnew);
		transImgnew.animate(new long[] { 1 }, new int[] { 0, });
		transImgnew.setScale(0f);
		dialog = activity.getAnimatedSprite(18, 8, 64, 85, dialogRegion);
		transImgnew.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2, });
		dialog.setScale(0f);
		// The buttons are attached to the dialog before performActionOnSprite, so they stay dialog
		// children and scale with it.
		yesButton = activity.getAnimatedSprite(7, 40, 23, 20, dialogRegion);
		dialog.attachChild(yesButton);
		performActionOnSprite(yesButton, "yesButton");
		registerTouchArea(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 0, });
		noButton = activity.getAnimatedSprite(34, 40, 23, 20, dialogRegion);
		dialog.attachChild(noButton);
		performActionOnSprite(noButton, "noButton");
		registerTouchArea(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 3, });
	}

	/**
	 * Distinguish different sprites
	 */
	private void performActionOnSprite(GameAnimatedSprite sprite, String distinguish) {
		// The tag passed back to identifyClickButton and moveParticularSprite, which compare it
		// with equals.
		sprite.updateCurrentObject(distinguish);
		sprite.setClickHander(this);
		// Only sprites with no parent are attached to the scene; a sprite already added to the
		// scene or to another sprite keeps its place.
		if (!sprite.hasParent()) {
			attachChild(sprite);
		}
	}

	/**
	 * Called with the tag of the clicked sprite; each branch acts on one tag.
	 */
	@Override
	public void identifyClickButton(TouchEvent pSceneTouchEvent, String currentObject) {

		// The decoration scene is built first and then handed to SceneManager, so it is populated
		// before it is shown.
		if (currentObject.equals("nxtbtn")) {
			activity.getDecorationScene().createScene();
			SceneManager.getInstance().setScene(activity.getDecorationScene());
		}
		// Taps on the overlay itself fall through every branch and do nothing.
		if (!currentObject.equals("transImgnew")) {
			if (currentObject.equals("yesButton")) {
				// Yes ends the whole process immediately.
				System.exit(0);
			} else {
				if (currentObject.equals("bowl")) {
					bowl.clearEntityModifiers();
				}
				if (currentObject.equals("egg")) {
					egg.clearEntityModifiers();
				}
				if (currentObject.equals("egg1")) {
					egg1.clearEntityModifiers();
				}
				if (currentObject.equals("salt")) {
					salt.clearEntityModifiers();
				}
				// Runs once, since the button stops being a touch area: the fire shows and pulses,
				// and the spatula drops into reach and becomes touchable.
				if (currentObject.equals("button")) {
					button.clearEntityModifiers();
					unregisterTouchArea(button);
					fire.setVisible(true);
					fire.registerEntityModifier(new LoopEntityModifier(
							new SequenceEntityModifier(new ScaleModifier(2, 1, 1.2f), new ScaleModifier(2, 1.2f, 1))));
					spatula.registerEntityModifier(new MoveYModifier(1, spatula.getY(), activity.getSize("h", 40)));
					registerTouchArea(spatula);
				}

				if (currentObject.equals("")) {

				}

				// No collapses the overlay and dialog back to scale 0 but leaves their touch areas
				// registered.
				if (currentObject.equals("noButton")) {
					transImgnew.setScale(0f);
					dialog.clearEntityModifiers();
					dialog.setScale(0);
				}

			}
		}
	}

	@Override
	public void stopDesireFunction(String currentObject) {

	}

	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent, GameSprite sprite, String currentObject) {

	}

	/**
	 * Drag handler. Each branch centres the sprite on the finger, so a sprite 40 wide touched at x
	 * 200 is placed at x 180. The collision test runs on every move, so a drop fires as soon as
	 * the sprites overlap, not when the finger lifts, and unregistering the touch area stops it
	 * from firing again.
	 */
	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent, GameAnimatedSprite sprite,
			String currentObject) {

		if (currentObject.equals("oil")) {
			sprite.setPosition(pSceneTouchEvent.getX() - (sprite.getWidth() / 2),
					pSceneTouchEvent.getY() - (sprite.getHeight() / 2));
			if (oil.collidesWith(saucepan)) {
				oil.setVisible(false);
				unregisterTouchArea(oil);
				oil1.setVisible(true);
				// One-shot 2 s delay; the handler unregisters itself when it fires, and only then
				// is the next ingredient enabled.
				registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						unregisterUpdateHandler(pTimerHandler);
						oil2.setVisible(true);
						oil1.setVisible(false);
						italian.registerEntityModifier(
								new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(2, 1, 1.2f),
										new ScaleModifier(2, 1.2f, 1))));
						registerTouchArea(italian);
					}
				}));
			}
		}

		if (currentObject.equals("italian")) {
			sprite.setPosition(pSceneTouchEvent.getX() - (sprite.getWidth() / 2),
					pSceneTouchEvent.getY() - (sprite.getHeight() / 2));
			if (italian.collidesWith(saucepan)) {
				italian.setVisible(false);
				italian1.setVisible(true);
				unregisterTouchArea(italian);
				// Same hand-off as the oil: after 2 s italian12 replaces the pouring tile and the
				// plate becomes the next draggable.
				registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						unregisterUpdateHandler(pTimerHandler);
						italian12.setVisible(true);
						italian1.setVisible(false);
						plate.registerEntityModifier(
								new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(2, 1, 1.2f),
										new ScaleModifier(2, 1.2f, 1))));
						registerTouchArea(plate);
					}
				}));
			}
		}

		if (currentObject.equals("plate")) {
			sprite.setPosition(pSceneTouchEvent.getX() - (sprite.getWidth() / 2),
					pSceneTouchEvent.getY() - (sprite.getHeight() / 2));
			if (plate.collidesWith(saucepan)) {
				plate.setVisible(false);
				unregisterTouchArea(plate);
				onion1.setVisible(true);
				// After 2 s the tomatoes start pulsing and become draggable; onion1 stays in the
				// pan.
				registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						unregisterUpdateHandler(pTimerHandler);
						tomatoes.registerEntityModifier(
								new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(2, 1, 1.2f),
										new ScaleModifier(2, 1.2f, 1))));
						registerTouchArea(tomatoes);
					}
				}));

			}
		}

		if (currentObject.equals("tomatoes")) {
			sprite.setPosition(pSceneTouchEvent.getX() - (sprite.getWidth() / 2),
					pSceneTouchEvent.getY() - (sprite.getHeight() / 2));
			if (tomatoes.collidesWith(saucepan)) {
				tomatoes.setVisible(false);
				unregisterTouchArea(tomatoes);
				tomatoes1.setVisible(true);
				// After 2 s the stove button becomes visible, pulses and accepts clicks, which
				// leads to the spatula step.
				registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						unregisterUpdateHandler(pTimerHandler);
						button.registerEntityModifier(
								new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(2, 1, 1.2f),
										new ScaleModifier(2, 1.2f, 1))));
						registerTouchArea(button);
						button.setVisible(true);
					}
				}));

			}
		}

		if (currentObject.equals("spatula")) {
			sprite.setPosition(pSceneTouchEvent.getX() - (sprite.getWidth() / 2),
					pSceneTouchEvent.getY() - (sprite.getHeight() / 2));
			// The spatula is tested against the in-pan oil tile, not the saucepan.
			if (spatula.collidesWith(oil2)) {
				unregisterTouchArea(spatula);
				// All four timers are registered together, so they fire 4, 6, 8 and 10 s after the
				// drop, 2 s apart.
				registerUpdateHandler(new TimerHandler(4f, new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						unregisterUpdateHandler(pTimerHandler);
						batter.setVisible(true);
					}
				}));

				registerUpdateHandler(new TimerHandler(6f, new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						unregisterUpdateHandler(pTimerHandler);
						batter1.setVisible(true);
						// Stops the fire pulse and hides the button, ending the cooking stage.
						fire.clearEntityModifiers();
						button.setVisible(false);
					}
				}));
				registerUpdateHandler(new TimerHandler(8f, new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						unregisterUpdateHandler(pTimerHandler);
						// Hiding the stove also hides its children: the button, fire, saucepan and
						// everything in the pan.
						stove.setVisible(false);
						spatula.setVisible(false);
					}
				}));
				registerUpdateHandler(new TimerHandler(10f, new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						unregisterUpdateHandler(pTimerHandler);
						// plate1 slides to a fixed x of 150 rather than to a getSize result.
						plate1.registerEntityModifier(new MoveXModifier(1, plate1.getX(), 150));
						plate1.setVisible(true);
						plate2.registerEntityModifier(new MoveXModifier(1, plate2.getX(), activity.getSize("w", 80)));
						plate2.setVisible(true);
						// plate2 becomes the final draggable item.
						registerTouchArea(plate2);

					}
				}));

			}
		}

		if (currentObject.equals("plate2")) {
			sprite.setPosition(pSceneTouchEvent.getX() - (sprite.getWidth() / 2),
					pSceneTouchEvent.getY() - (sprite.getHeight() / 2));
			// Dropping plate2 onto plate1 swaps the rotini tiles and reveals the pulsing next
			// button, the only way out of this scene besides the dialog.
			if (plate2.collidesWith(plate1)) {
				plate2.setVisible(false);
				unregisterTouchArea(plate2);
				rotini2.setVisible(true);
				rotini.setVisible(false);
				nxtbtn.setVisible(true);
				nxtbtn.registerEntityModifier(
						new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(2, 1, 1.2f),
								new ScaleModifier(2, 1.2f, 1))));
				registerTouchArea(nxtbtn);

			}
		}
	}

}
