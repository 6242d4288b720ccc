/*
 * Builds a mixing step of the game: a mixer made of nested sprites, a plate, a hidden next button
 * and a hidden quit dialog, all cut from one tiled region. createResource must run before
 * createScene, since the build methods use the activity and regions it stores. Clicks come back
 * through identifyClickButton, keyed by the name string each sprite gets in performActionOnSprite.
 * Pressing the mixer button starts timed frame swaps that end by revealing the next button, which
 * hands over to the boiling scene. Drag callbacks move ingredients onto the mixer one after
 * another and end by re-enabling that button.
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
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class MixtureScene1 extends Scene implements SpriteClickHandler {
	/**
	 * Sprites attached to another sprite take their positions relative to that parent, so the
	 * small or negative offsets below place parts inside the mixer or plate.
	 */
	private GameAnimatedSprite button, kitchenaid, bowl, yesButton, noButton, plate, dough, bg, bgtable, dough1, rotini, rotini1, rotini2, nxtbtn, egg, egg1, salt, flour1, eggshell, eggshell1, salt1, salt2, kitchneaid2, transImgnew, dialog, kitchneaid3;
	public GameAnimatedSprite arrow;
	private TiledTextureRegion mixtureScreenRegion, dialogRegion, transImgRegionnew;
	MixtureScene1 instance;
	MainActivity activity;

	double Radius = Math.atan2(0, 0);
	double Angle = Radius * 360;

	public void createResource() {
		instance = this;
		activity = MainActivity.getInstance();
		activity.getTransparentResource();
		this.transImgRegionnew = activity.getTransparentResource();
		this.dialogRegion = activity.getDialogResource();
		// Every sprite in the scene draws from this one region and picks its picture by frame
		// index.
		mixtureScreenRegion = ResourcesManager.getInstance().getAnimatedRegion("gfx/Mixture_Scene1/", "mixturescene1.xml", new int[] { 0 }, 15);

	}

	/**
	 * Attach order sets draw order: background and table first, then mixer and plate, and the
	 * dialog overlay last so it covers everything when shown.
	 */
	public void createScene() {
		actionsOnScene();
		Bg();
		BgTable();
		Kitchenaid();
		Plate();
		NextScene();
		dialog();
		activity.admobInterstial();

	}

	private void actionsOnScene() {
		// Clears earlier scene state before the touch settings and children are set up again.
		reset(); 

		this.setCullingEnabled(true);

		// Front-to-back traversal lets the topmost registered area, such as the dialog buttons,
		// take a touch before sprites drawn beneath it.
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(false);
		setTouchAreaBindingOnActionMoveEnabled(false);
	} 

	private void Bg() { 
		bg = activity.getAnimatedSprite(0, 0, 100, 100, mixtureScreenRegion);
		attachChild(bg);
		// A single 1 ms frame on index 0 pins the sprite to one static picture; the other sprites
		// use the same pattern with their own index.
		bg.animate(new long[] { 1 }, new int[] { 0 });

	}

	private void Kitchenaid() {
		// Builds the chain kitchenaid, kitchneaid3, kitchneaid2, with the dough and rotini stages
		// under kitchneaid2 and the button under kitchneaid3, so all of them move with the mixer.
		kitchenaid = activity.getAnimatedSprite(10, 20, 42, 65, mixtureScreenRegion);
		attachChild(kitchenaid);
		kitchenaid.animate(new long[] { 1 }, new int[] { 4 });
		kitchneaid3 = activity.getAnimatedSprite(2, -7, 42, 40, mixtureScreenRegion);
		kitchenaid.attachChild(kitchneaid3);
		kitchneaid3.animate(new long[] { 1 }, new int[] { 3 });
		kitchneaid2 = activity.getAnimatedSprite(40.7f, 6.5f, 25, 15, mixtureScreenRegion);
		kitchneaid3.attachChild(kitchneaid2);
		kitchneaid2.animate(new long[] { 1 }, new int[] { 5 });
		dough = activity.getAnimatedSprite(2.5f, -32, 23, 35, mixtureScreenRegion);
		kitchneaid2.attachChild(dough);
		dough.animate(new long[] { 1 }, new int[] { 2 });
		// The dough and rotini stages start hidden and are shown in turn by the timers started
		// when the button is clicked.
		dough.setVisible(false);
		dough1 = activity.getAnimatedSprite(2.5f, -12, 23, 16, mixtureScreenRegion);
		kitchneaid2.attachChild(dough1);
		dough1.animate(new long[] { 1 }, new int[] { 14 });
		dough1.setVisible(false);
		rotini = activity.getAnimatedSprite(-8, 10, 30, 30, mixtureScreenRegion);
		kitchneaid2.attachChild(rotini);
		rotini.animate(new long[] { 1 }, new int[] { 9 });
		rotini.setVisible(false);
		rotini1 = activity.getAnimatedSprite(-8, 10, 30, 33, mixtureScreenRegion);
		kitchneaid2.attachChild(rotini1);
		rotini1.animate(new long[] { 1 }, new int[] { 10 });
		rotini1.setVisible(false);
		button = activity.getAnimatedSprite(18, 10, 8, 10, mixtureScreenRegion);
		kitchneaid3.attachChild(button);
		button.animate(new long[] { 1 }, new int[] { 7 });
		// The button already has a parent here, so performActionOnSprite only sets its name and
		// handler and does not reattach it to the scene.
		performActionOnSprite(button, "button");
		registerTouchArea(button);
		// Pulses between scale 1 and 1.2, 2 s each way, for a 4 s loop that runs until the button
		// is clicked.
		button.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(2f, 1f, 1.2f), new ScaleModifier(2f, 1.2f, 1f))));
	}

	private void BgTable() {
		bgtable = activity.getAnimatedSprite(0, 63, 100, 40, mixtureScreenRegion);
		attachChild(bgtable);
		bgtable.animate(new long[] { 1 }, new int[] { 1 });
	}

	private void Plate() {
		plate = activity.getAnimatedSprite(52, 60, 30, 15, mixtureScreenRegion);
		attachChild(plate);
		plate.animate(new long[] { 1 }, new int[] { 8 });
		rotini2 = activity.getAnimatedSprite(2, -5, 25, 20, mixtureScreenRegion);
		plate.attachChild(rotini2);
		rotini2.animate(new long[] { 1 }, new int[] { 12 });
		// The plated pasta stays hidden until the 6 s timer after the button click.
		rotini2.setVisible(false);
	}

	private void NextScene() {

		nxtbtn = activity.getAnimatedSprite(80, 35, 9, 14, mixtureScreenRegion);
		attachChild(nxtbtn);
		nxtbtn.animate(new long[] { 1 }, new int[] { 13 });
		performActionOnSprite(nxtbtn, "nxtbtn");
		// Kept hidden and untouchable until the 7 s timer registers it as a touch area.
		nxtbtn.setVisible(false);
	}

	/**
	 * Shows the quit dialog: the overlay returns to full size and the dialog grows from 0 to 1
	 * while turning 720 degrees, two full turns, in 0.4 s. Old modifiers are cleared first so an
	 * earlier pop-in does not run against this one.
	 */
	public void appearDialog()
	{

		registerTouchArea(transImgnew);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		transImgnew.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0, 1), new RotationModifier(0.4f, 0, 720)));
	}

	private void dialog() {

		// The overlay has no parent yet, so performActionOnSprite attaches it to the scene; scale
		// 0 keeps it and its children hidden until appearDialog.
		transImgnew = activity.getAnimatedSprite(0, 0, 100, 100, transImgRegionnew);
		performActionOnSprite(transImgnew, "transImgnew");
		registerTouchArea(transImgnew);
		transImgnew.animate(new long[] { 1 }, new int[] { 0 });
		transImgnew.setScale(0);

		dialog = activity.getAnimatedSprite(18, 8, 64, 85, dialogRegion);
		transImgnew.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		// Scale 0 here, so the overlay's new size alone still hides the dialog; only the pop-in
		// modifier grows it.
		dialog.setScale(0);

		yesButton = activity.getAnimatedSprite(7, 40, 23, 20, dialogRegion);
		dialog.attachChild(yesButton);
		// The yes and no buttons are attached to the dialog before this call, so they scale and
		// spin with it.
		performActionOnSprite(yesButton, "yesButton");
		registerTouchArea(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 0 });
		noButton = activity.getAnimatedSprite(34, 40, 23, 20, dialogRegion);
		dialog.attachChild(noButton);
		performActionOnSprite(noButton, "noButton");
		registerTouchArea(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 3 });

	}

	/**
	 * Tags the sprite with the name identifyClickButton and the drag callbacks compare against,
	 * routes its events here, and attaches it to the scene only if it has no parent, so nested
	 * sprites stay under theirs.
	 */
	private void performActionOnSprite(GameAnimatedSprite movableObject,
			String nameOfSprite) {
		movableObject.updateCurrentObject(nameOfSprite); 
		movableObject.setClickHander(MixtureScene1.this); 
		if (!movableObject.hasParent()) {
			MixtureScene1.this.attachChild(movableObject);
		}

	}

	@Override
	public void identifyClickButton(TouchEvent pSceneTouchEvent, String currentObject) {
		// Tears down this scene, builds the boiling scene and makes it current; the else branch
		// below matches nothing for this name.
		if (currentObject.equals("nxtbtn")) {
			SceneManager.getInstance().clearCurrentScene(MixtureScene1.this);
			activity.getBoilingScene().createScene();
			SceneManager.getInstance().setScene(activity.getBoilingScene());
		}
		if (currentObject.equals("yesButton")) {
			// Ends the whole process, not just this scene.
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
			if (currentObject.equals("button")) {
				
				button.clearEntityModifiers();
				// Unregistered so further taps cannot start another set of timers.
				unregisterTouchArea(button);
				dough.setVisible(true);
				// Each delay counts from the click: at 2 s dough becomes dough1 plus rotini, at 4
				// s rotini1, at 6 s the pasta on the plate, at 7 s the next button. Each callback
				// removes its own handler from the scene's update list after it fires.
				registerUpdateHandler(new TimerHandler(2, new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						unregisterUpdateHandler(pTimerHandler);
						dough.setVisible(false);
						dough1.setVisible(true);
						rotini.setVisible(true);
						
					}
				}));
				registerUpdateHandler(new TimerHandler(4, new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						unregisterUpdateHandler(pTimerHandler);
						dough1.setVisible(false);
						rotini.setVisible(false);
						rotini1.setVisible(true);
					}
				}));
				registerUpdateHandler(new TimerHandler(6, new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						unregisterUpdateHandler(pTimerHandler);
						rotini1.setVisible(false);
						rotini2.setVisible(true);
					}
				}));
				registerUpdateHandler(new TimerHandler(7, new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						unregisterUpdateHandler(pTimerHandler);
						nxtbtn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(2f, 1f, 1.2f), new ScaleModifier(2f, 1.2f, 1f))));
						nxtbtn.setVisible(true);
						registerTouchArea(nxtbtn);
					}
				}));
			}
			if (currentObject.equals("noButton")) {
				// Collapses the overlay and dialog back to scale 0, stopping any pop-in still
				// running so it cannot grow the dialog again.
				transImgnew.setScale(0);
				dialog.clearEntityModifiers();
				dialog.setScale(0);
			}
		}

	}

	@Override
	public void stopDesireFunction(String currentObject) {

	}

	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent, GameSprite movableObject, String currentObject) {

	}

	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent, GameAnimatedSprite movableObject, String currentObject) {
		if (currentObject.equals("bowl")) {
			// Centres the sprite under the finger: a 20-wide sprite touched at x 50 goes to x 40.
			movableObject.setPosition(pSceneTouchEvent.getX() - movableObject.getWidth() / 2, pSceneTouchEvent.getY() - movableObject.getHeight() / 2);
			// Dropping the first item on the mixer hides it, shows the flour, and makes the egg
			// the next pulsing, draggable item.
			if (bowl.collidesWith(kitchenaid)) {
				bowl.setVisible(false);
				unregisterTouchArea(bowl);
				flour1.setVisible(true);
				egg.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(2f, 1f, 1.2f), new ScaleModifier(2f, 1.2f, 1f))));
				registerTouchArea(egg);
			}
		}
		if (currentObject.equals("egg")) {
			movableObject.setPosition(pSceneTouchEvent.getX() - movableObject.getWidth() / 2, pSceneTouchEvent.getY() - movableObject.getHeight() / 2);
			// Each egg that reaches the mixer is swapped for its shell picture and passes the turn
			// to the next item: egg to egg1, egg1 to salt.
			if (egg.collidesWith(kitchenaid)) {
				egg.setVisible(false);
				eggshell.setVisible(true);
				unregisterTouchArea(egg);
				registerTouchArea(egg1);
				egg1.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(2f, 1f, 1.2f), new ScaleModifier(2f, 1.2f, 1f))));

			}
		}
		if (currentObject.equals("egg1")) {
			movableObject.setPosition(pSceneTouchEvent.getX() - movableObject.getWidth() / 2, pSceneTouchEvent.getY() - movableObject.getHeight() / 2);
			if (egg1.collidesWith(kitchenaid)) {
				egg1.setVisible(false);
				eggshell1.setVisible(true);
				unregisterTouchArea(egg1);
				registerTouchArea(salt);
				salt.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(2f, 1f, 1.2f), new ScaleModifier(2f, 1.2f, 1f))));
			}
		}
		if (currentObject.equals("salt")) {
			movableObject.setPosition(pSceneTouchEvent.getX() - movableObject.getWidth() / 2, pSceneTouchEvent.getY() - movableObject.getHeight() / 2);
			if (salt.collidesWith(kitchenaid)) {
				salt.setVisible(false);
				salt1.setVisible(true);
				unregisterTouchArea(salt);
				// After 3 s the salt picture changes and the mixer button reappears, pulsing and
				// touchable, which leads into the timed sequence in identifyClickButton.
				registerUpdateHandler(new TimerHandler(3, new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						unregisterUpdateHandler(pTimerHandler);
						salt1.setVisible(false);
						salt2.setVisible(true);
						button.setVisible(true);
						button.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(2f, 1f, 1.2f), new ScaleModifier(2f, 1.2f, 1f))));
						registerTouchArea(button);

					}
				}));

			}
		}
	}

}
