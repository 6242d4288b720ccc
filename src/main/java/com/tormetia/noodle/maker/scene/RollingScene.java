/*
 * Runs the dough-rolling step of the game. It lays out a background, a table, a chopping board
 * with four stacked dough stages (only the first visible), a draggable rolling pin, a hidden next
 * button and a hidden quit dialog, mostly cut from one tiled region. createResource must run
 * before createScene, because the sprites are built from the regions it stores. Pin drags arrive
 * in moveParticularSprite, where overlapping a stage schedules timers that reveal the next,
 * flatter one; the last swap shows the next button. Clicks arrive in identifyClickButton under the
 * name each sprite was given in performActionOnSprite.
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
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;

public class RollingScene extends Scene implements SpriteClickHandler {

	MainActivity activity;

	/**
	 * Tiled region whose frames are picked by index below: 0 background, 1 table, 2 board, 3 to 6
	 * the dough stages, 9 the pin, 10 the next button.
	 */
	private TiledTextureRegion rollingScreenRegion;
	private TiledTextureRegion dialogRegion;

	private GameAnimatedSprite bg,bgtable,choppingboard,rolling;
	private GameAnimatedSprite dough,dough1,dough2,dough3;
	private GameAnimatedSprite nxtbtn;

	private TiledTextureRegion transImgRegionnew;
	private  GameAnimatedSprite transImgnew;
	private GameAnimatedSprite dialog;
	private GameAnimatedSprite yesButton;
	private GameAnimatedSprite noButton;

	RollingScene instance;

	public void createResource(){
		instance=this;

		activity = MainActivity.getInstance();
		activity.getTransparentResource();
		transImgRegionnew = activity.getTransparentResource();
		dialogRegion=activity.getDialogResource();
		rollingScreenRegion = ResourcesManager.getInstance().getAnimatedRegion(
				"gfx/Rolling_Scene/"	,"rollingscene.xml", new int[]{0},11);
		
	}
	/**
	 * Order matters: actionsOnScene resets the scene first, and each later sprite is attached over
	 * the earlier ones, so the dialog overlay, built last, draws on top of everything.
	 */
	public void createScene(){
		actionsOnScene();
		Bg();
		BgTable();
		Choppingboard();
		Rolling();
		NextScene();
		dialog();
		activity.admobInterstial();
	}
	/**
	 * Binding on action down keeps sending move events to the area that got the down event, so the
	 * pin keeps following a fast drag even after the finger leaves its bounds. Front-to-back
	 * traversal tests the most recently registered touch area first.
	 */
	private void actionsOnScene() {
		reset();
		setCullingEnabled(true);
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}
	/**
	 * Shows the quit dialog: the overlay goes to full scale and the dialog grows from 0 to 1 while
	 * spinning two turns in 0.4 seconds. Clearing modifiers first stops a repeat call from
	 * stacking a second animation.
	 */
	public void appearDialog(){
		 registerTouchArea(transImgnew);
		 registerTouchArea(yesButton);
		 registerTouchArea(noButton);

			transImgnew.setScale(1);
			dialog.clearEntityModifiers();
			dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0, 1),new   RotationModifier(0.4f,0,720)));
	}
	/**
	 * Builds the dialog hidden: the overlay starts at scale 0, and the buttons are children of the
	 * dialog, so they scale and rotate with it. The dialog itself starts at scale 0 as well, so
	 * both must grow before it is seen.
	 */
	private void dialog(){
		transImgnew = activity.getAnimatedSprite(0, 0, 100, 100, transImgRegionnew);
		performActionOnSprite(transImgnew, "transImgnew");
		registerTouchArea(transImgnew);
		transImgnew.animate(new long[]{1},new int[]{0});
		transImgnew.setScale(0);

		dialog= activity.getAnimatedSprite(18, 8, 64, 85, dialogRegion);
		transImgnew.attachChild(dialog);
		dialog.animate(new long[]{1},new int[]{2});
		dialog.setScale(0);

		yesButton= activity.getAnimatedSprite(7, 40, 23, 20, dialogRegion);
		dialog.attachChild(yesButton);
		performActionOnSprite(yesButton, "yesButton");
		registerTouchArea(yesButton);
		yesButton.animate(new long[]{1},new int[]{0});

		noButton= activity.getAnimatedSprite(34, 40, 23, 20, dialogRegion);
		dialog.attachChild(noButton);
		performActionOnSprite(noButton, "noButton");
		registerTouchArea(noButton);
		noButton.animate(new long[]{1},new int[]{3});
	}
	private void Bg(){
		bg= activity.getAnimatedSprite(0, 0, 100, 100, rollingScreenRegion);
		attachChild(bg);
		bg.animate(new long[]{1},new int[]{0});
		
	}
	private void BgTable(){
		bgtable= activity.getAnimatedSprite(0, 63, 100, 40, rollingScreenRegion);
		attachChild(bgtable);
		bgtable.animate(new long[]{1},new int[]{1});
		
	}
	private void Choppingboard(){
		choppingboard= activity.getAnimatedSprite(25, 55, 50, 30, rollingScreenRegion);
		attachChild(choppingboard);
		choppingboard.animate(new long[]{1},new int[]{2});

		// All four stages are children of the board, so their positions are relative to it; later
		// stages sit higher and are larger, to look flatter.
		dough= activity.getAnimatedSprite(15f, -3f, 20, 25, rollingScreenRegion);
		choppingboard.attachChild(dough);
		dough.animate(new long[]{1},new int[]{3});

		dough1= activity.getAnimatedSprite(15f, -3f, 20, 25, rollingScreenRegion);
		choppingboard.attachChild(dough1);
		dough1.animate(new long[]{1},new int[]{4});
		dough1.setVisible(false);

		dough2= activity.getAnimatedSprite(12f, -12f, 25, 30, rollingScreenRegion);
		choppingboard.attachChild(dough2);
		dough2.animate(new long[]{1},new int[]{5});
		dough2.setVisible(false);

		dough3= activity.getAnimatedSprite(12f, -12f, 30f, 35f, rollingScreenRegion);
		choppingboard.attachChild(dough3);
		dough3.animate(new long[]{1},new int[]{6});
		dough3.setVisible(false);
	}
	private void Rolling(){
		rolling= activity.getAnimatedSprite(5, 80, 45, 15, rollingScreenRegion);
		attachChild(rolling);
		rolling.animate(new long[]{1},new int[]{9});
		performActionOnSprite(rolling,"rolling");
		registerTouchArea(rolling);
	}
	private void NextScene(){
		// Named and given a handler now, but it stays hidden and gets no touch area until the last
		// dough stage appears.
		nxtbtn= activity.getAnimatedSprite(80, 35, 9, 14, rollingScreenRegion);
		attachChild(nxtbtn);
		nxtbtn.animate(new long[]{1}, new int[]{10});
		performActionOnSprite(nxtbtn, "nxtbtn");
		nxtbtn.setVisible(false);
	}

	/**
	 * Tags the sprite with the name later passed to the click and move callbacks, and routes them
	 * to this scene. It attaches the sprite to the scene only if it has no parent, so the yes and
	 * no buttons stay on the dialog.
	 */
	private void performActionOnSprite(GameAnimatedSprite sprite, String distinguish){
		sprite.updateCurrentObject(distinguish);
		sprite.setClickHander(this);
		if(!sprite.hasParent()){
			this.attachChild(sprite);
		}
	}

	@Override
	public void identifyClickButton(TouchEvent event, String buttonName) {
		if(buttonName.equals("nxtbtn")){
			activity.getMixtureScene1().createScene();
			SceneManager.getInstance().setScene(activity.getMixtureScene1());
		}
		if(!buttonName.equals("transImgnew")){
			
			if(buttonName.equals("yesButton")){
				System.exit(0);
			}else if(buttonName.equals("noButton")){

					transImgnew.setScale(0);
					dialog.clearEntityModifiers();
					dialog.setScale(0);
			}

		}

	}
	/**
	 * No-op; this scene reacts only to named clicks and to drags of the pin.
	 */
	@Override
	public void stopDesireFunction(String currentObject) {

	}
	@Override
	public void moveParticularSprite(TouchEvent event, GameSprite gameSprite,
			String currentObject) {

	}
	@Override
	public void moveParticularSprite(TouchEvent event,
			GameAnimatedSprite gameAnimatedSprite, String currentObject) {
		if(currentObject.equals("rolling")){
			// Centers the pin on the touch point.
			gameAnimatedSprite.setPosition(event.getX() - gameAnimatedSprite.getWidth() / 2, event.getY() - gameAnimatedSprite.getHeight() / 2);
			// Rolling over each dough stage swaps it for the next, flatter one after a delay
			if (rolling.collidesWith(dough)) {
				// A new timer is registered on every move event while the pin overlaps a dough
				// stage, hidden or not, so several timers can be pending at once; each one removes
				// itself when it fires, and swaps only while its stage still shows.
				registerUpdateHandler(new TimerHandler(3f, new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						// Unregistering makes each timer fire once.
						unregisterUpdateHandler(pTimerHandler);
						if (!dough.isVisible())
							return;
						dough.setVisible(false);
						dough1.setVisible(true);
					}
				}));
			}
			if (rolling.collidesWith(dough1)) {
				// Example: a single move at time 0 while the pin overlaps every stage registers
				// timers of 3, 5 and 7 seconds. At 3 s dough gives way to dough1, at 5 s dough1 to
				// dough2, and at 7 s dough2 to dough3.
				registerUpdateHandler(new TimerHandler(5f, new ITimerCallback() {
					
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						unregisterUpdateHandler(pTimerHandler);
						if (!dough1.isVisible())
							return;
						dough1.setVisible(false);
						dough2.setVisible(true);
						
					}
				}));
			}
			if (rolling.collidesWith(dough2)) {
				registerUpdateHandler(new TimerHandler(7f, new ITimerCallback() {
					
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						unregisterUpdateHandler(pTimerHandler);
						if (!dough2.isVisible())
							return;
						dough2.setVisible(false);
						dough3.setVisible(true);
						
						// Since dough2 was just hidden, any later 7-second timer returns early, so
						// the button is set up only once. It then pulses from 1.0 to 1.2 and back
						// every 4 seconds, forever.
						registerTouchArea(nxtbtn);
						nxtbtn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
								new ScaleModifier(2.0f, 1.0f, 1.2f),new ScaleModifier(2.0f, 1.2f, 1.0f))));
						nxtbtn.setVisible(true);
					}
				}));
			}
		}
	}
	public class GameAnimationListioner implements
			AnimatedSprite.IAnimationListener {

		@Override
		public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
				int pInitialLoopCount) {

		}

		public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

		}

		@Override
		public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
				int pOldFrameIndex, int pNewFrameIndex) {

		}

		@Override
		public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
				int pRemainingLoopCount, int pInitialLoopCount) {

		}

		@Override
		public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {

		}
	}

}
