/*
 * Builds and runs one step of a cooking game: the stove, the saucepan with its water stages, the
 * plate of pasta, two tool sprites and a hidden exit dialog, all cut from one tiled region.
 * createResource must run before createScene, because it sets the activity and regions that every
 * builder uses. Touches reach identifyClickButton (taps) and moveParticularSprite (drags) by name,
 * and each step shows sprites and registers the touch area for the next. The chain runs from the
 * burner button, through the timed water stages and the plate and tool drags, to the next button,
 * which hands off to the activity's making scene.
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
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Registers itself as the click handler of every sprite passed through performActionOnSprite, so
 * all tap and drag events for this scene arrive here.
 */
public class BoilingScene extends Scene implements SpriteClickHandler {

	// ////////////////////////////////////////////////////////////////////////////
	// ######## VARIABLES DECLARATION FOR BOIlING SCENE
	// FUNCTIONS
	// /////////////////////////////////////////////////////////////////////////////////

	MainActivity activity;

	/**
	 * Tiled regions fetched in createResource; sprites pick frames from them by index in animate.
	 */
	private TiledTextureRegion boilingScreenRegion;
	private TiledTextureRegion transImgRegionnew;
	private TiledTextureRegion dialogRegion;

	private GameAnimatedSprite kitchenaid;

	private GameAnimatedSprite dialog;

	public GameAnimatedSprite arrow;

	/**
	 * Several of these are declared but never built in this class, so handler branches that use
	 * them depend on their being assigned elsewhere.
	 */
	private GameAnimatedSprite bg, bgtable, tool, tool1, button, nxtbtn, stove,
			saucepan, rotini1, rotini2, rotini, egg, egg1, salt, salt1, salt2,
			water, water1, water2, water3, fire, plate,bowl;

	private GameAnimatedSprite yesButton, noButton;

	private GameAnimatedSprite transImgnew;

	/**
	 * Math.atan2(0, 0) returns 0.0 in Java, so both Radius and Angle start at 0.
	 */
	double Radius = Math.atan2(0, 0);
	double Angle = Radius * 360;

	BoilingScene instance;

	// ////////////////////////////////////////////////////////////////////////////
	// ######## FUNCTIONS FOR BOIlING SCENE
	// /////////////////////////////////////////////////////////////////////////////////

	public void createResource() {

		// Keeps a reference to this scene in the instance field.
		instance = this;
		activity = MainActivity.getInstance();
		activity.getTransparentResource();
		transImgRegionnew = activity.getTransparentResource();

		dialogRegion = activity.getDialogResource();
		// Loads the scene's sprite sheet and keeps the returned region in boilingScreenRegion for
		// all builders below.
		boilingScreenRegion = ResourcesManager.getInstance()
				.getAnimatedRegion("gfx/Boiling_Scene/", "boilingscene.xml",
						new int[] { 0 }, 20);
	}

	/**
	 * Builders run in draw order: each attachChild stacks on earlier children, so the dialog built
	 * last covers everything.
	 */
	public void createScene() {
		actionsOnScene();
		Bg();
		BgTable();
		Stove();
		Plate();
		Tool();
		Tool1();
		NextScene();
		dialog();
		activity.admobInterstial();
	}

	private void actionsOnScene() {

		// reset() clears scene state so the scene can be built again after a previous run.
		reset();
		setCullingEnabled(true);
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		// With action-down binding off, move events go to whichever touch area lies under the
		// finger, not the one first pressed.
		setTouchAreaBindingOnActionDownEnabled(false);
		setTouchAreaBindingOnActionMoveEnabled(false);

	}

	private void Bg() {

		bg = activity.getAnimatedSprite(0, 0, 100, 100, boilingScreenRegion);
		attachChild(bg);
		// A single one-millisecond frame pins the sprite to frame 0 of the region; every builder
		// uses this pattern with a different index.
		bg.animate(new long[] { 1 }, new int[] { 0 });

	}

	private void BgTable() {

		bgtable = activity.getAnimatedSprite(0, 63, 100, 40, boilingScreenRegion);
		attachChild(bgtable);
		bgtable.animate(new long[] { 1 }, new int[] { 1 });

	}

	private void Stove() {

		stove = activity.getAnimatedSprite(10, 62, 40, 30, boilingScreenRegion);
		attachChild(stove);
		stove.animate(new long[] { 1 }, new int[] { 14 });

		// Attached to the stove before performActionOnSprite, so hasParent() is true there and the
		// button stays a child of the stove.
		button = activity.getAnimatedSprite(30, 18, 8, 8, boilingScreenRegion);
		stove.attachChild(button);
		button.animate(new long[] { 1 }, new int[] { 8 });
		performActionOnSprite(button, "button");
		registerTouchArea(button);
		// Pulses between scale 1 and 1.2, two seconds each way, forever, until a tap clears it.
		button.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(2, 1, 1.2f),
						new ScaleModifier(2, 1.2f, 1f))));

		// Starts hidden; the first burner tap shows it.
		fire = activity.getAnimatedSprite(2, 0, 40, 30, boilingScreenRegion);
		stove.attachChild(fire);
		fire.animate(new long[] { 1 }, new int[] { 2 });
		fire.setVisible(false);

		saucepan = activity.getAnimatedSprite(3, -22, 35, 45, boilingScreenRegion);
		stove.attachChild(saucepan);
		saucepan.animate(new long[] { 1 }, new int[] { 12 });

		rotini1 = activity.getAnimatedSprite(5, 9, 20, 22, boilingScreenRegion);
		saucepan.attachChild(rotini1);
		rotini1.animate(new long[] { 1 }, new int[] { 10 });
		rotini1.setVisible(false);

		// The four water sprites share one position; at most one is made visible at a time, so
		// switching them looks like the water changing state.
		water = activity.getAnimatedSprite(2, 8, 30, 20, boilingScreenRegion);
		saucepan.attachChild(water);
		water.animate(new long[] { 1 }, new int[] { 15 });

		water1 = activity.getAnimatedSprite(2, 8, 30, 20, boilingScreenRegion);
		saucepan.attachChild(water1);
		water1.animate(new long[] { 1 }, new int[] { 16 });
		water1.setVisible(false);

		water2 = activity.getAnimatedSprite(2, 8, 30, 20, boilingScreenRegion);
		saucepan.attachChild(water2);
		water2.animate(new long[] { 1 }, new int[] { 17 });
		water2.setVisible(false);

		water3 = activity.getAnimatedSprite(2, 8, 30, 20, boilingScreenRegion);
		saucepan.attachChild(water3);
		water3.animate(new long[] { 1 }, new int[] { 18 });
		water3.setVisible(false);

	}

	private void Plate() {

		plate = activity.getAnimatedSprite(110, 60, 30, 30, boilingScreenRegion);
		attachChild(plate);
		plate.animate(new long[] { 1 }, new int[] { 6 });
		performActionOnSprite(plate, "plate");
		// Registered at build time while still hidden.
		registerTouchArea(plate);
		plate.setVisible(false);

		rotini = activity.getAnimatedSprite(2, 3, 25, 25, boilingScreenRegion);
		plate.attachChild(rotini);
		rotini.animate(new long[] { 1 }, new int[] { 9 });

		rotini2 = activity.getAnimatedSprite(2, 3, 25, 25, boilingScreenRegion);
		plate.attachChild(rotini2);
		rotini2.animate(new long[] { 1 }, new int[] { 11 });
		rotini2.setVisible(false);

	}

	private void Tool() {

		tool = activity.getAnimatedSprite(110, 20, 35, 30, boilingScreenRegion);
		attachChild(tool);
		tool.animate(new long[] { 1 }, new int[] { 5 });
		// Not registered as a touch area here; it becomes draggable only after the plate reaches
		// the saucepan.
		performActionOnSprite(tool, "tool");

	}

	private void Tool1() {

		tool1 = activity.getAnimatedSprite(20, 20, 35, 30, boilingScreenRegion);
		attachChild(tool1);
		tool1.animate(new long[] { 1 }, new int[] { 4 });
		performActionOnSprite(tool1, "tool1");
		// Hidden until the first tool touches water3, when it takes the first tool's place.
		tool1.setVisible(false);

	}

	private void NextScene() {

		nxtbtn = activity.getAnimatedSprite(80, 35, 9, 14, boilingScreenRegion);
		attachChild(nxtbtn);
		nxtbtn.animate(new long[] { 1 }, new int[] { 19 });
		performActionOnSprite(nxtbtn, "nxtbtn");
		// Hidden and not yet touchable; the tool1 drag later arms it.
		nxtbtn.setVisible(false);
	}

	/**
	 * Opens the dialog: re-registers its areas, grows the backdrop to full size, and spins the
	 * dialog from scale 0 to 1 with two full turns over 0.4 seconds.
	 */
	public void appearDialog() {
		registerTouchArea(transImgnew);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		transImgnew.setScale(1f);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.4f, 0, 1), new RotationModifier(0.4f, 0,
						720)));
	}

	/**
	 * Builds the dialog collapsed at scale 0; performActionOnSprite attaches the unparented
	 * backdrop to the scene, and the dialog and buttons ride on it.
	 */
	private void dialog() {

		transImgnew = activity.getAnimatedSprite(0, 0, 100, 100,
				transImgRegionnew);
		performActionOnSprite(transImgnew, "transImgnew");
		registerTouchArea(transImgnew);
		transImgnew.animate(new long[] { 1 }, new int[] { 0 });
		transImgnew.setScale(0);

		dialog = activity.getAnimatedSprite(18, 8, 64, 85, dialogRegion);
		transImgnew.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0);

		yesButton = activity.getAnimatedSprite(7, 40, 23, 20,
				dialogRegion);
		dialog.attachChild(yesButton);
		performActionOnSprite(yesButton, "yesButton");
		registerTouchArea(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 0 });

		noButton = activity.getAnimatedSprite(34, 40, 23, 20,
				dialogRegion);
		dialog.attachChild(noButton);
		performActionOnSprite(noButton, "noButton");
		registerTouchArea(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 3 });

	}

	/**
	 * Tags the sprite with the name that later reaches identifyClickButton and
	 * moveParticularSprite, and attaches it to the scene only if it has no parent yet.
	 */
	private void performActionOnSprite(GameAnimatedSprite sprite,
			String distinguish) {

		sprite.updateCurrentObject(distinguish);
		sprite.setClickHander(this);
		if (!sprite.hasParent())
			attachChild(sprite);

	}

	@Override
	public void identifyClickButton(TouchEvent pSceneTouchEvent, String name) {
		// Leaves for the making scene: clears this one, builds the next one, then switches to it.
		// Checks below are separate ifs, so this one does not stop them.
		if (name.equals("nxtbtn")) {
			SceneManager.getInstance().clearCurrentScene(this);
			activity.getMakingScene().createScene();
			SceneManager.getInstance().setScene(activity.getMakingScene());
		}

		// Taps on the backdrop itself do nothing.
		if (!name.equals("transImgnew")) {

			if (name.equals("yesButton")) {

				// The dialog's yes ends the whole process.
				System.exit(0);

			} else {
				if (name.equals("bowl")) {
					bowl.clearEntityModifiers();
				}

				if (name.equals("egg")) {
					egg.clearEntityModifiers();
				}

				if (name.equals("egg1")) {
					egg1.clearEntityModifiers();
				}

				if (name.equals("salt")) {
					salt.clearEntityModifiers();
				}
				// The burner takes one tap: its touch area is removed, so the timers below start
				// only once.
				if (name.equals("button")) {
					// water heats up in stages, then the plate slides in; the button takes one tap
					button.clearEntityModifiers();
					unregisterTouchArea(button);
					water1.setVisible(true);
					water.setVisible(false);
					fire.setVisible(true);

					// All three timers count from the tap, not from each other: water2 at 2 s,
					// water3 at 4 s, plate at 5 s. Each one unregisters itself, so it fires once.
					registerUpdateHandler(new TimerHandler(2, new ITimerCallback() {

						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							unregisterUpdateHandler(pTimerHandler);
							water2.setVisible(true);
							water1.setVisible(false);
						}
					}));

					registerUpdateHandler(new TimerHandler(4, new ITimerCallback() {

						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							unregisterUpdateHandler(pTimerHandler);
							water2.setVisible(false);
							water3.setVisible(true);
						}
					}));

					registerUpdateHandler(new TimerHandler(5, new ITimerCallback() {

						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							unregisterUpdateHandler(pTimerHandler);
							plate.setVisible(true);
							plate.registerEntityModifier(new MoveXModifier(
									1, plate.getX(), activity.getSize("w", 70)));
						}
					}));

				}

				// Collapses the dialog again by scaling its backdrop and body back to 0.
				if (name.equals("noButton")) {
					transImgnew.setScale(0);
					dialog.clearEntityModifiers();
					dialog.setScale(0);
				}
			}

		}
	}

	@Override
	public void stopDesireFunction(String name) {

	}

	@Override
	public void moveParticularSprite(TouchEvent e, GameSprite gameSprite,
			String currentObject) {
	}

	/**
	 * Every draggable branch centres the sprite on the finger: a sprite 30 wide touched at x=200
	 * goes to x=185.
	 */
	@Override
	public void moveParticularSprite(TouchEvent e,
			GameAnimatedSprite gameAnimatedSprite, String currentObject) {

		if (currentObject.equals("plate")) {
			gameAnimatedSprite.setPosition(
					e.getX() - gameAnimatedSprite.getWidth() / 2, e.getY()
							- gameAnimatedSprite.getHeight() / 2);

			// The first frame of overlap finishes the step: the pasta moves from the plate into
			// the pan, the plate is parked and loses its touch area, and the tool slides in and
			// becomes draggable.
			if (plate.collidesWith(saucepan)) {

				rotini.setVisible(false);
				unregisterTouchArea(plate);
				rotini1.setVisible(true);
				plate.setPosition(activity.getSize("w", 65),
						activity.getSize("h", 60));
				registerTouchArea(tool);
				tool.registerEntityModifier(new MoveXModifier(1, tool.getX(),
						activity.getSize("w", 70)));
			}

		}

		if (currentObject.equals("tool")) {
			gameAnimatedSprite.setPosition(
					e.getX() - gameAnimatedSprite.getWidth() / 2, e.getY()
							- gameAnimatedSprite.getHeight() / 2);

			// Dipping the tool in water3 swaps it for tool1, so only one of the two is touchable
			// at a time.
			if (tool.collidesWith(water3)) {
				tool.setVisible(false);
				tool1.setVisible(true);
				unregisterTouchArea(tool);
				registerTouchArea(tool1);

			}

		}

		if (currentObject.equals("tool1")) {
			gameAnimatedSprite.setPosition(
					e.getX() - gameAnimatedSprite.getWidth() / 2, e.getY()
							- gameAnimatedSprite.getHeight() / 2);

			// Overlapping the plate shows the cooked pasta and ends dragging. Two one-shot timers
			// follow: at 2 s the stove hides, the plate slides and nxtbtn becomes touchable; at 4
			// s nxtbtn shows and starts pulsing.
			if (tool1.collidesWith(plate)) {
				tool1.setVisible(false);
				rotini2.setVisible(true);
				unregisterTouchArea(tool1);

				registerUpdateHandler(new TimerHandler(2, new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						unregisterUpdateHandler(pTimerHandler);

						stove.setVisible(false);
						plate.registerEntityModifier(new MoveXModifier(1, plate.getX(), activity.getSize("w", 70)));
						registerTouchArea(nxtbtn);
					}
				}));
				registerUpdateHandler(new TimerHandler(4, new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						unregisterUpdateHandler(pTimerHandler);
						nxtbtn.registerEntityModifier(new LoopEntityModifier(
								new SequenceEntityModifier(
										new ScaleModifier(2, 1, 1.2f),
										new ScaleModifier(2, 1.2f, 1f))));
								nxtbtn.setVisible(true);
					}
				}));

			}

		}

		if (currentObject.equals("salt")) {
			gameAnimatedSprite.setPosition(
					e.getX() - gameAnimatedSprite.getWidth() / 2, e.getY()
							- gameAnimatedSprite.getHeight() / 2);

			// Dropping salt on kitchenaid shows salt1. Three seconds later salt2 takes its place,
			// and the burner is shown, pulses and is touchable again.
			if (salt.collidesWith(kitchenaid)) {
				salt.setVisible(false);
				salt1.setVisible(true);
				unregisterTouchArea(salt);

				registerUpdateHandler(new TimerHandler(3, new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						unregisterUpdateHandler(pTimerHandler);
						salt1.setVisible(false);
						salt2.setVisible(true);
						button.setVisible(true);
						button.registerEntityModifier(new LoopEntityModifier(
								new SequenceEntityModifier(
										new ScaleModifier(2, 1, 1.2f),
										new ScaleModifier(2, 1.2f, 1f))));
						registerTouchArea(button);

					}
				}));
			}

		}

	}
}
