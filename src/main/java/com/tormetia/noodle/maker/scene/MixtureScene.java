/*
 * Runs one step of a cooking game in which the player drags ingredients into a mixer sprite and
 * watches batter form. createResource loads the texture regions and must run before createScene,
 * which builds the sprites in drawing order and makes this scene the click and drag handler for
 * each touchable one. moveParticularSprite unlocks the ingredients one at a time: bowl, then egg,
 * then egg1, then salt. Dropping the salt starts eight one-shot timers that change the mixer and
 * batter frames a second apart and finally reveal the next button, which switches to the rolling
 * scene. A yes/no dialog overlay is built hidden at scale zero, and appearDialog shows it.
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

public class MixtureScene extends Scene implements SpriteClickHandler{
	MixtureScene instance;
	/**
	 * Every sprite comes from the same atlas region and differs only in position, size and the
	 * tile it shows; those attached to kitchenaid are placed relative to it and start hidden until
	 * the drag and timer steps reveal them.
	 */
	private GameAnimatedSprite bg,bgtable,bowl,egg,egg1,salt,salt1,salt2,eggshell,eggshell1,nxtbtn,kitchenaid,kitchneaid1,kitchneaid2,kitchneaid3,kitchneaid4,flour1,batter,batter1,batter2,batter3,batter4;
	private TiledTextureRegion mixtureScreenRegion;
	
	MainActivity activity;
	private GameAnimatedSprite transImgnew;

	private TiledTextureRegion dialogRegion;

	private TiledTextureRegion transImgRegionnew;

	private GameAnimatedSprite dialog,yesButton,noButton;

	double Radius = Math.atan2(0.0, 0.0);
	double Angle = Radius * 360.0;
	
	/**
	 * Must be called before createScene, because the sprite builders read activity and the regions
	 * assigned here and would hit a null reference otherwise.
	 */
	public void createResource() {
		instance = this;
		activity= MainActivity.getInstance();
		activity.getTransparentResource();
		transImgRegionnew=activity.getTransparentResource();
		dialogRegion=activity.getDialogResource();
		// The animate calls below pick tiles 0 to 23 from this region.
		mixtureScreenRegion = ResourcesManager.getInstance().getAnimatedRegion("gfx/Mixture_Scene/", "mixturescene.xml", new int[]{0}, 24);}


	/**
	 * Call order is drawing order, since each builder attaches to the scene: background, table,
	 * mixer, then ingredients, with the dialog overlay last so it covers everything when shown.
	 */
	public void createScene() {
		actionsOnScene();
		Bg();
		BgTable();
		Kitchenaid();
		Bowl();
		Egg();
		Egg1();
		Salt();
		Salt1();
		NextScene();
		dialog();
		activity.admobInterstial();
	}
	
	private void actionsOnScene() {
		// reset returns the scene entity to its default state before the touch settings below are
		// applied.
		reset();
		setCullingEnabled(true);
		// Front-to-back traversal lets the last-attached sprite, such as the dialog overlay, take
		// a touch before the sprites under it.
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);	
		// With area binding off for down and move, a move event goes to whichever area lies under
		// the finger rather than to the one first pressed.
		setTouchAreaBindingOnActionDownEnabled(false);
		setTouchAreaBindingOnActionMoveEnabled(false);
	}
	private void Bg() {
		// A single one-millisecond frame with a single index keeps the sprite fixed on tile 6;
		// every animate call in this class uses this form.
		bg=activity.getAnimatedSprite(0, 0, 100, 100, mixtureScreenRegion);
		this.attachChild(bg);
		bg.animate(new long[]{1}, new int[]{6});
	}
	private void Kitchenaid() {
		// Mixer base; the sprites attached to it below use coordinates relative to it.
		kitchenaid=activity.getAnimatedSprite(10, 16, 42, 65, mixtureScreenRegion);
		this.attachChild(kitchenaid);
		kitchenaid.animate(new long[]{1}, new int[]{14});
		
		// Shown together with kitchneaid4 by the two-second timer, when kitchneaid1 is hidden.
		kitchneaid3=activity.getAnimatedSprite(0, -5, 42, 40, mixtureScreenRegion);
		kitchenaid.attachChild(kitchneaid3);
		kitchneaid3.animate(new long[]{1}, new int[]{17});
		kitchneaid3.setVisible(false);
		
		// Made visible when the bowl is dropped on the mixer, and hidden again by the three-second
		// timer.
		flour1=activity.getAnimatedSprite(17,40, 23, 15, mixtureScreenRegion);
		kitchenaid.attachChild(flour1);
		flour1.animate(new long[]{1}, new int[]{13});
		flour1.setVisible(false);
		
		// batter through batter4 are stages that the timers swap one per second, from three to
		// seven seconds after the salt drop.
		batter=activity.getAnimatedSprite(17,40, 23, 15, mixtureScreenRegion);
		kitchenaid.attachChild(batter);
		batter.animate(new long[]{1}, new int[]{1});
		batter.setVisible(false);
		
		batter1=activity.getAnimatedSprite(19,40, 20, 15, mixtureScreenRegion);
		kitchenaid.attachChild(batter1);
		batter1.animate(new long[]{1}, new int[]{2});
		batter1.setVisible(false);
		
		batter2=activity.getAnimatedSprite(19,40, 20, 15, mixtureScreenRegion);
		kitchenaid.attachChild(batter2);
		batter2.animate(new long[]{1}, new int[]{3});
		batter2.setVisible(false);
		
		batter3=activity.getAnimatedSprite(19,40, 18, 15, mixtureScreenRegion);
		kitchenaid.attachChild(batter3);
		batter3.animate(new long[]{1}, new int[]{5});
		batter3.setVisible(false);
		
		batter4=activity.getAnimatedSprite(19,40, 18, 15, mixtureScreenRegion);
		kitchenaid.attachChild(batter4);
		batter4.animate(new long[]{1}, new int[]{4});
		batter4.setVisible(false);


		// eggshell and eggshell1 share tile 11 but sit at different offsets, one for each dropped
		// egg.
		eggshell=activity.getAnimatedSprite(17, 40, 15, 13, mixtureScreenRegion);
		kitchenaid.attachChild(eggshell);
		eggshell.animate(new long[]{1}, new int[]{11});
		eggshell.setVisible(false);

		eggshell1=activity.getAnimatedSprite(20,35, 15, 13, mixtureScreenRegion);
		kitchenaid.attachChild(eggshell1);
		eggshell1.animate(new long[]{1}, new int[]{11});
		eggshell1.setVisible(false);

		salt2=activity.getAnimatedSprite(20,30, 15, 13, mixtureScreenRegion);
		kitchenaid.attachChild(salt2);
		salt2.animate(new long[]{1}, new int[]{21});
		salt2.setVisible(false);

		kitchneaid4=activity.getAnimatedSprite(22.2f, 23, 18, 20, mixtureScreenRegion);
		kitchenaid.attachChild(kitchneaid4);
		kitchneaid4.animate(new long[]{1}, new int[]{0});		
		kitchneaid4.setVisible(false);
		
		// kitchneaid1 is attached to the scene, not to kitchenaid, so it draws over the mixer and
		// its children.
		kitchneaid1=activity.getAnimatedSprite(0.5f, -3.5f, 35, 55, mixtureScreenRegion);
		this.attachChild(kitchneaid1);
		kitchneaid1.animate(new long[]{1}, new int[]{15});

		kitchneaid2=activity.getAnimatedSprite(30.2f, 22, 18, 20, mixtureScreenRegion);
		kitchneaid1.attachChild(kitchneaid2);
		kitchneaid2.animate(new long[]{1}, new int[]{16});		
		
		
	}
	private void BgTable() {
		bgtable=activity.getAnimatedSprite(0, 63, 100, 40, mixtureScreenRegion);
		this.attachChild(bgtable);
		bgtable.animate(new long[]{1}, new int[]{7});	
	}
	private void Bowl() {
		// Starts at x 110 and slides to the x returned by getSize("w", 80) over 0.8 seconds.
		bowl=activity.getAnimatedSprite(110, 40, 20, 25, mixtureScreenRegion);
		this.attachChild(bowl);
		bowl.animate(new long[]{1}, new int[]{12});
		
		bowl.registerEntityModifier(new MoveXModifier(0.8f, bowl.getX(), activity.getSize("w", 80)));
		
		// Only the bowl gets a touch area here; each later ingredient's touch area is registered
		// when the one before it reaches the mixer.
		performActionOnSprite(bowl, "bowl");
		registerTouchArea(bowl);
		
		// Loops the scale from 1 to 1.2 and back, two seconds each way, marking this as the item
		// to drag.
		bowl.registerEntityModifier((new LoopEntityModifier(new SequenceEntityModifier(
				new ScaleModifier(2f, 1f, 1.2f), new ScaleModifier(2f, 1.2f,1f)))));
	}
	private void Egg() {
		// Slides in like the bowl but gets no touch area or pulse until the bowl has been dropped.
		egg=activity.getAnimatedSprite(110, 65, 10, 15, mixtureScreenRegion);
		this.attachChild(egg);
		egg.animate(new long[]{1}, new int[]{8});
		
		egg.registerEntityModifier(new MoveXModifier(1, egg.getX(), activity.getSize("w", 80)));
		
		performActionOnSprite(egg, "egg");
	}
	private void Egg1() {
		egg1=activity.getAnimatedSprite(110, 75, 10, 15, mixtureScreenRegion);
		this.attachChild(egg1);
		egg1.animate(new long[]{1}, new int[]{9});
		
		egg1.registerEntityModifier(new MoveXModifier(1, egg1.getX(), activity.getSize("w", 80)));
		
		performActionOnSprite(egg1, "egg1");
	}
	private void Salt() {
		// Its touch area and pulse are added only after egg1 has been dropped.
		salt=activity.getAnimatedSprite(120, 55, 10, 30, mixtureScreenRegion);
		this.attachChild(salt);
		salt.animate(new long[]{1}, new int[]{22});
		
		salt.registerEntityModifier(new MoveXModifier(1, salt.getX(), activity.getSize("w", 65)));
		
		performActionOnSprite(salt, "salt");
	}
	private void Salt1() {
		// Scene-level salt sprite that is shown when the salt is dropped and replaced one second
		// later by salt2 inside the mixer.
		salt1=activity.getAnimatedSprite(40, 12, 25, 38, mixtureScreenRegion);
		this.attachChild(salt1);
		salt1.animate(new long[]{1}, new int[]{20});
		salt1.setVisible(false);
		}
	private void NextScene() {
		// Stays hidden and without a touch area until the eight-second timer after the salt drop.
		nxtbtn=activity.getAnimatedSprite(80, 35, 9, 14, mixtureScreenRegion);
		this.attachChild(nxtbtn);
		nxtbtn.animate(new long[]{1}, new int[]{23});
		
		performActionOnSprite(nxtbtn, "nxtbtn");
		nxtbtn.setVisible(false);
	}
	/**
	 * Restores the overlay to scale 1, then grows the dialog from scale 0 to 1 over 0.4 seconds
	 * while turning it 720 degrees, which is two full turns. Clearing its modifiers first keeps an
	 * earlier opening animation from running alongside the new one.
	 */
	public void appearDialog() {
		registerTouchArea(transImgnew);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		
		transImgnew.setScale(1f);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(.4f, 0,1), (new RotationModifier(.4f, 0.0f, 720.0f))));
		
	}
	private void dialog() {
		// Not attached here: performActionOnSprite attaches it to the scene because it has no
		// parent, which makes it the last top-level child and so drawn above everything.
		transImgnew=activity.getAnimatedSprite(0, 0,100, 100, transImgRegionnew);
		performActionOnSprite(transImgnew, "transImgnew");
		registerTouchArea(transImgnew);
		transImgnew.animate(new long[]{1}, new int[]{0});
		// Scale 0 hides the overlay and, through it, the dialog; the no button puts it back in
		// this state.
		transImgnew.setScale(0);
		
		dialog=activity.getAnimatedSprite(18, 8, 64,85, dialogRegion);
		transImgnew.attachChild(dialog);
		dialog.animate(new long[]{1}, new int[]{2});
		dialog.setScale(0);	
		 
		yesButton=activity.getAnimatedSprite(7, 40,23, 20, dialogRegion);
		dialog.attachChild(yesButton);
		// yesButton already has the dialog as its parent, so performActionOnSprite only tags it
		// and sets the handler.
		performActionOnSprite(yesButton, "yesButton");
		registerTouchArea(yesButton);
		yesButton.animate(new long[]{1}, new int[]{0});
		
		noButton=activity.getAnimatedSprite(34, 40,23, 20, dialogRegion);
		dialog.attachChild(noButton);
		performActionOnSprite(noButton, "noButton");
		registerTouchArea(noButton);
		noButton.animate(new long[]{1}, new int[]{3});
		
	}
	/*********************************************************************************************************/
	private void performActionOnSprite(GameAnimatedSprite gameAnimatedSprite,String distinguish) {

		// The tag set here is what identifyClickButton and moveParticularSprite later receive as
		// currentObject to tell the sprites apart.
		gameAnimatedSprite.updateCurrentObject(distinguish);
		gameAnimatedSprite.setClickHander(this);
		// Sprites that are already attached, to the scene or to a parent sprite, stay where they
		// are; any others join the scene at the top of the draw order.
		if(!gameAnimatedSprite.hasParent())
		{
			this.attachChild(gameAnimatedSprite);
		}
		
	}
	@Override
	public void identifyClickButton(TouchEvent event,String currentObject) {
		// This scene is cleared first, then the rolling scene is built and only then set as
		// current.
		if(currentObject.equals("nxtbtn")){
			SceneManager.getInstance().clearCurrentScene(this);
			activity.getRollingScene().createScene();
			SceneManager.getInstance().setScene(activity.getRollingScene());
		}
		
		// The yes button ends the process; every other tag falls to the else branch, where nxtbtn
		// matches nothing further.
		if(currentObject.equals("yesButton")){

			System.exit(0);
		}	
		else{
			
		// Tapping an ingredient clears all its modifiers, which stops the pulse and also cuts the
		// slide-in short if it is still running.
		if(currentObject.equals("bowl")){
			bowl.clearEntityModifiers();
		}
		if(currentObject.equals("egg")){
			egg.clearEntityModifiers();
		}
		if(currentObject.equals("egg1")){
			egg1.clearEntityModifiers();
		}
		if(currentObject.equals("salt")){
			salt.clearEntityModifiers();
		}
		if(currentObject.equals("noButton")){
			// Puts the overlay and dialog back to scale 0, the hidden state built in dialog, so
			// appearDialog can open it again.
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
public void moveParticularSprite(TouchEvent pSceneTouchEvent,
		GameSprite customSprite, String currentObject) {
	
}

@Override
public void moveParticularSprite(TouchEvent pSceneTouchEvent,
		GameAnimatedSprite customSprite, String currentObject) {

	//touch moveMent
	if(currentObject.equals("bowl")){	

		// Centres the sprite on the finger: a sprite 20 wide touched at x 50 is placed at x 40.
		customSprite.setPosition(pSceneTouchEvent.getX()-customSprite.getWidth()/2, pSceneTouchEvent.getY()-customSprite.getHeight()/2);
		
		// Collision is checked on each call, so the drop takes effect as soon as the bowl overlaps
		// the mixer; removing its touch area stops further drags of it.
		if(bowl.collidesWith(kitchenaid)){
			bowl.setVisible(false);
			unregisterTouchArea(bowl);
			flour1.setVisible(true);
			
			// Unlocks the egg, the next item in the sequence, with the same pulse and a touch
			// area.
			egg.registerEntityModifier((new LoopEntityModifier(new SequenceEntityModifier(
					new ScaleModifier(2f, 1f, 1.2f), new ScaleModifier(2f, 1.2f,1f)))));
			registerTouchArea(egg);
		}
	}
	if(currentObject.equals("egg")){
		customSprite.setPosition(pSceneTouchEvent.getX()-customSprite.getWidth()/2, pSceneTouchEvent.getY()-customSprite.getHeight()/2);
		
		// Same drop pattern as the bowl, and it unlocks egg1 next.
		if(egg.collidesWith(kitchenaid)){
			egg.setVisible(false);
			eggshell.setVisible(true);
			unregisterTouchArea(egg);
			//egg1
			registerTouchArea(egg1);
		
			egg1.registerEntityModifier((new LoopEntityModifier(new SequenceEntityModifier(
					new ScaleModifier(2f, 1f, 1.2f), new ScaleModifier(2f, 1.2f,1f)))));
		}
	}
	if(currentObject.equals("egg1")){
		customSprite.setPosition(pSceneTouchEvent.getX()-customSprite.getWidth()/2, pSceneTouchEvent.getY()-customSprite.getHeight()/2);
		
		// Dropping egg1 unlocks the salt, the last ingredient.
		if(egg1.collidesWith(kitchenaid)){
			egg1.setVisible(false);
			eggshell1.setVisible(true);
			unregisterTouchArea(egg1);
			registerTouchArea(salt);
			salt.registerEntityModifier((new LoopEntityModifier(new SequenceEntityModifier(
					new ScaleModifier(2f, 1f, 1.2f), new ScaleModifier(2f, 1.2f,1f)))));
		}
	}
	if(currentObject.equals("salt")){
		customSprite.setPosition(pSceneTouchEvent.getX()-customSprite.getWidth()/2, pSceneTouchEvent.getY()-customSprite.getHeight()/2);
		
		// All eight timers are registered together with delays of one to eight seconds, so they
		// fire one second apart counting from the drop.
		if(salt.collidesWith(kitchenaid)){
			salt.setVisible(false);
			salt1.setVisible(true);
			unregisterTouchArea(salt);
			
			TimerHandler t1 = new TimerHandler(1, new ITimerCallback()
			{
			    public void onTimePassed(final TimerHandler pTimerHandler)
			    {
			    	// Each callback unregisters its own handler, so the handler leaves the scene's
			    	// update list once it has fired.
			    	unregisterUpdateHandler(pTimerHandler);
			    	salt1.setVisible(false);
					salt2.setVisible(true);
			    }
			});
			this.registerUpdateHandler(t1);
			
			TimerHandler t2 = new TimerHandler(2, new ITimerCallback()
			{
			    public void onTimePassed(final TimerHandler pTimerHandler)
			    {
			    	unregisterUpdateHandler(pTimerHandler);
			    	// Hiding kitchneaid1 also hides its child kitchneaid2.
			    	kitchneaid1.setVisible(false);
					kitchneaid3.setVisible(true);
					kitchneaid4.setVisible(true);
			    }
			});
			this.registerUpdateHandler(t2);
			
			TimerHandler t3 = new TimerHandler(3, new ITimerCallback()
			{
			    public void onTimePassed(final TimerHandler pTimerHandler)
			    {
			    	unregisterUpdateHandler(pTimerHandler);
			    	//bowl mixture coming from kitchenaid
					salt2.setVisible(false);
					// Batter shows here, and the fourth timer swaps it for batter1.
					flour1.setVisible(false);
					eggshell.setVisible(false);
					eggshell1.setVisible(false);
					batter.setVisible(true);
			    	
			    }
			});
			this.registerUpdateHandler(t3);
			
	
			TimerHandler t4 = new TimerHandler(4, new ITimerCallback()
			{
			    public void onTimePassed(final TimerHandler pTimerHandler)
			    {
			    	unregisterUpdateHandler(pTimerHandler);
			    	//bowl mixture coming from kitchenaid
			    	batter.setVisible(false);
			    	batter1.setVisible(true);
			    }
			});
			this.registerUpdateHandler(t4);
			
		
			TimerHandler t5 = new TimerHandler(5, new ITimerCallback()
			{
			    public void onTimePassed(final TimerHandler pTimerHandler)
			    {
			    	unregisterUpdateHandler(pTimerHandler);
			    	//bowl mixture coming from kitchenaid
			    	batter1.setVisible(false);
			    	batter2.setVisible(true);
			    }
			});
			this.registerUpdateHandler(t5);
			
			TimerHandler t6 = new TimerHandler(6, new ITimerCallback()
			{
			    public void onTimePassed(final TimerHandler pTimerHandler)
			    {
			    	unregisterUpdateHandler(pTimerHandler);
			    	//bowl mixture coming from kitchenaid
			    	batter2.setVisible(false);
			    	batter3.setVisible(true);
			    }
			});
			this.registerUpdateHandler(t6);
			
			
			TimerHandler t7 = new TimerHandler(7, new ITimerCallback()
			{
			    public void onTimePassed(final TimerHandler pTimerHandler)
			    {
			    	unregisterUpdateHandler(pTimerHandler);
			    	//bowl mixture coming from kitchenaid
			    	batter3.setVisible(false);
			    	batter4.setVisible(true);
			    }
			});
			this.registerUpdateHandler(t7);
			
			TimerHandler t8 = new TimerHandler(8, new ITimerCallback()
			{
			    public void onTimePassed(final TimerHandler pTimerHandler)
			    {
			    	unregisterUpdateHandler(pTimerHandler);
			    	// Only now does the next button become visible and touchable, with the same
			    	// pulse as the ingredients.
			    	nxtbtn.registerEntityModifier((new LoopEntityModifier(new SequenceEntityModifier(
							new ScaleModifier(2f, 1f, 1.2f), new ScaleModifier(2f, 1.2f,1f)))));
			    	nxtbtn.setVisible(true);
			    	registerTouchArea(nxtbtn);
			    	
			    }
			});
			this.registerUpdateHandler(t8);
			
		}
	
	}

}}
