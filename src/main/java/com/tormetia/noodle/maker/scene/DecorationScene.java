/*
 * Runs the decoration step of a food-making game. The plate, noodles, fork, background and any
 * added meat or extras are drawn as sprites from one tiled atlas, and a scale-0 exit dialog sits
 * on the HUD. The public Anim methods swap frames or add sprites and reveal the next button. Taps
 * reach identifyClickButton through the name string that performActionOnSprite gives each sprite.
 * Next reveals the eat, home and share buttons. Eat and share save a screen capture as a PNG, and
 * eat then shows that PNG in the activity's image view, where each touch-down cuts a transparent
 * circle out of it.
 */
package com.tormetia.noodle.maker.scene;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.tormetia.noodle.maker.MainActivity;
import com.tormetia.noodle.maker.interfaces.SpriteClickHandler;
import com.tormetia.noodle.maker.manager.ResourcesManager;
import com.tormetia.noodle.maker.manager.SceneManager;
import com.tormetia.noodle.maker.spritetouch.GameAnimatedSprite;
import com.tormetia.noodle.maker.spritetouch.GameSprite;

import java.io.File;
import java.util.ArrayList;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Sprite taps and drags arrive through the SpriteClickHandler callbacks, while touches on the
 * activity's eat image view arrive through onTouch.
 */
public class DecorationScene extends Scene implements SpriteClickHandler,View.OnTouchListener
{
	
	private GameAnimatedSprite hbtn, nxtbtn, bg, extras, bgtable, eatbtn,
	meat,fork,fork1, plate,rotini;
	private GameAnimatedSprite sbtn;
	private TiledTextureRegion decorationregion;
	
	private GameAnimatedSprite transImgnew,dialog,yesButton,noButton;
	private TiledTextureRegion transImgRegionnew,dialogRegion;
	
	/**
	 * Holds every meat and extras sprite the Anim methods create, so next can stop them being
	 * dragged and eat can hide them together.
	 */
	ArrayList<GameAnimatedSprite> arraylist;
	MainActivity activity;
		
	DecorationScene instance;
	/**
	 * Output folder that makeDirectory sets; captureImage builds its file path from it, so
	 * makeDirectory must run before any capture.
	 */
	public File Frybread;
	/**
	 * Bitmap currently shown for eating; getRoundedRectBitmap replaces it after each bite, so the
	 * holes add up.
	 */
	private Bitmap image;
	/**
	 * Reset in initilazeVariable; when either flag is true, eat reuses the saved snapshot instead
	 * of taking a new capture.
	 */
	private boolean saveButtonClick,shareButtonClick;
	
	
	/**
	 * Must run before createScene, because every sprite builder there uses activity and the
	 * decoration atlas region loaded here.
	 */
	public void createResource() 
	{
		instance = this;
		activity = MainActivity.getInstance();
		
		transImgRegionnew = activity.getTransparentResource();
		dialogRegion = activity.getDialogResource();
		
		decorationregion = ResourcesManager.getInstance().getAnimatedRegion("gfx/Decoration_Scene/", "decorationscene.xml", new int[] { 0 }, 94);
		arraylist = new ArrayList<GameAnimatedSprite>();
	}
	
	
	/**
	 * The order matters. actionsOnScene resets the scene first, and attach order sets draw order,
	 * so the background goes first and the table, plate, fork and buttons are drawn over it. The
	 * dialog is built last on the HUD, where it stays above the scene.
	 */
	public void createScene()
	{
		actionsOnScene();
		initilazeVariable();
		activity.mList();
		makeDirectory();
		Bg();
		BgTable();
		Plate();
		Fork();
		NextScene();
		Buttons();
		activity.admobInterstial();
		dialog();	
	}
	
	/**
	 * Binding touches on down and move keeps a drag going to the grabbed sprite even when the
	 * finger slides outside its bounds.
	 */
	private void actionsOnScene() 
	{
		reset();
		setCullingEnabled(true);
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}
	
	/**
	 * Registers the dialog areas again and shows the backdrop. The dialog then grows from scale 0
	 * to 1 while turning 720 degrees, two full turns in 0.4 s.
	 */
	public void appearDialog()
	{
		registerTouchArea(transImgnew);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		transImgnew.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0, 1f), new RotationModifier(0.4f, 0, 720f)));
		
	}
	
	/**
	 * Builds the dialog hidden: the backdrop and the dialog both start at scale 0, and the yes and
	 * no buttons are children of the dialog, so they scale with it.
	 */
	private void dialog()
	{
		transImgnew = activity.getAnimatedSprite(0, 0,100,100,transImgRegionnew);
		activity.getHud().attachChild(transImgnew);
		// transImgnew already has the HUD as its parent, so performActionOnSprite only tags it and
		// does not move it into the scene.
		performActionOnSprite(transImgnew,"transImgnew");
		registerTouchArea(transImgnew);
		transImgnew.animate(new long[]{1}, new int[]{0});
		transImgnew.setScale(0);
		
		
		dialog = activity.getAnimatedSprite(18, 8,64,85,dialogRegion);
		transImgnew.attachChild(dialog);
		dialog.animate(new long[]{1},  new int[]{1});
		dialog.setScale(0);
		
		yesButton = activity.getAnimatedSprite(7, 40, 23, 20, dialogRegion);
		dialog.attachChild(yesButton);
		performActionOnSprite(yesButton, "yesButton");
		registerTouchArea(yesButton);
		yesButton.animate(new long[]{1}, new int[]{0});
		
		noButton = activity.getAnimatedSprite(34, 40, 23,20, dialogRegion);
		dialog.attachChild(noButton);
		performActionOnSprite(noButton, "noButton");
		registerTouchArea(noButton);
		noButton.animate(new long[]{1}, new int[]{3});
		
	}
	
	
	private void initilazeVariable()
	{
		saveButtonClick = false;
		shareButtonClick = false;
		
		arraylist = new ArrayList<GameAnimatedSprite>();
		
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
	}
	
	
	private void Bg() 
	{
		bg = activity.getAnimatedSprite(0, 0, 100, 100, decorationregion);
		attachChild(bg);
		bg.animate(new long[] { 1 }, new int[] { 15 });
	}
	
	private void BgTable() 
	{
		bgtable = activity.getAnimatedSprite(0, 63,100,40,decorationregion);
		attachChild(bgtable);
		bgtable.animate(new long[] { 1 }, new int[] { 16 });
	}
	
	
	
	
	private void Plate() 
	{
		plate = activity.getAnimatedSprite(32, 56, 45, 42,decorationregion);
		attachChild(plate);
		plate.animate(new long[] { 1 }, new int[] { 73 });
		
		// Attached to the plate rather than the scene, so its position is relative to the plate
		// and it moves with it.
		rotini = activity.getAnimatedSprite(0, 0, 43, 44,decorationregion);
		plate.attachChild(rotini);
		rotini.animate(new long[] { 1 }, new int[] { 72 });
	}
	
	
	public void AnimBg(int bgId)
    {
		bg.animate(new long[]{1}, new int[]{bgId});
		performActionOnSprite(bg, "bg");
		registerTouchArea(bg);
		registerTouchArea(nxtbtn);
		nxtbtn.setVisible(true);
    }
	
	/**
	 * Each call creates a new sprite; performActionOnSprite attaches it to the scene because it
	 * has no parent yet, so earlier extras stay on screen.
	 */
	public void AnimExtras(int extrasId)
    {
    	extras = activity.getAnimatedSprite(35, 65, 10, 10,decorationregion);
    	extras.animate(new long[]{1}, new int[]{extrasId});
    	performActionOnSprite(extras, "extras");
    	registerTouchArea(extras);
    	nxtbtn.setVisible(true);
    	registerTouchArea(nxtbtn);
    	arraylist.add(extras);
    }
	
	/**
	 * Reuses the existing plate sprite and only changes its frame, unlike the meat and extras
	 * methods that add new sprites.
	 */
	public void Animplate(int id)
    {
		plate.animate(new long[]{1}, new int[]{id});
		performActionOnSprite(plate, "plate");
		registerTouchArea(plate);
    	nxtbtn.setVisible(true);
    	registerTouchArea(nxtbtn);
    }
	
	/**
	 * Like AnimExtras, each call adds another sprite; the meat field points only to the latest,
	 * and arraylist keeps them all.
	 */
	public void AnimMeat(int Id)
    {
    	meat = activity.getAnimatedSprite(48.5f, 45, 6.5f, 15, decorationregion);
    	meat.animate(new long[]{1}, new int[]{Id});
		performActionOnSprite(meat, "meat");
    	registerTouchArea(meat);
    	nxtbtn.setVisible(true);
    	registerTouchArea(nxtbtn);
    	arraylist.add(meat);
    }
	
	
	
	/**
	 * Placeholder fork shown from the start; AnimFork hides it and shows its own sprite in the
	 * same spot.
	 */
	private void Fork()
    {
    	fork1 = activity.getAnimatedSprite(35, 65, 25, 25, decorationregion);
    	attachChild(fork1);
    	fork1.animate(new long[]{1}, new int[]{37});
    }
	
	
	/**
	 * The new fork is not put in arraylist, so it is neither dragged by moveParticularSprite nor
	 * hidden when eating starts.
	 */
	public void AnimFork(int Id)
    {
    	fork = activity.getAnimatedSprite(35, 65, 25, 25, decorationregion);
    	fork.animate(new long[]{1}, new int[]{Id});
		performActionOnSprite(fork, "fork");
    	registerTouchArea(fork);
    	registerTouchArea(nxtbtn);
    	
    	fork.setVisible(true);
    	fork1.setVisible(false);
    	
    	nxtbtn.setVisible(true);
    }
	
	
	/**
	 * The button stays hidden and unregistered here; the Anim methods show it and register it. The
	 * loop grows it from 1 to 1.2 and back, taking 4 s per pulse.
	 */
	private void NextScene()
    {
    	nxtbtn = activity.getAnimatedSprite(85, 20, 9, 14, decorationregion);
    	attachChild(nxtbtn);
    	nxtbtn.animate(new long[]{1}, new int[]{91});
    	performActionOnSprite(nxtbtn, "nxtbtn");
		nxtbtn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(2, 1, 1.2f), new ScaleModifier(2, 1.2f, 1f))));
    	nxtbtn.setVisible(false);
    }
	
	
	/**
	 * All three buttons are registered but start at scale 0, so they only appear once next sets
	 * their scale to 1.
	 */
	private void Buttons()
	{
		hbtn = activity.getAnimatedSprite(90, 3, 9, 14, decorationregion);
		attachChild(hbtn);
		hbtn.animate(new long[]{1}, new int[]{92});
		performActionOnSprite(hbtn, "hbtn");
		registerTouchArea(hbtn);
		hbtn.setScale(0);
		
		sbtn = activity.getAnimatedSprite(76, 3, 9, 14, decorationregion);
		attachChild(sbtn);
		sbtn.animate(new long[]{1}, new int[]{93});
		performActionOnSprite(sbtn, "sbtn");
		registerTouchArea(sbtn);
		sbtn.setScale(0);
		
		eatbtn = activity.getAnimatedSprite(30, 14,40,15,decorationregion);
		attachChild(eatbtn);
		eatbtn.animate(new long[]{1},  new int[]{90});
		performActionOnSprite(eatbtn, "eatbtn");
		registerTouchArea(eatbtn);
		eatbtn.setScale(0);
		
	}
	
	
	/**
	 * The name given here is the string identifyClickButton and moveParticularSprite compare
	 * against. Sprites that already have a parent, such as dialog children, keep it.
	 */
	private void performActionOnSprite(final GameAnimatedSprite sprite, String distinguish) 
	{
		sprite.updateCurrentObject(distinguish);
		sprite.setClickHander(this);

		if (!sprite.hasParent()) 
		{
			attachChild(sprite);
		}
	}
	
	
	
	
	
	/**
	 * The ScreenCapture entity grabs the full screen, 100 by 100 in getSize units, on a later
	 * frame and writes the PNG. With mode eatPic the capture still contains the decorations, and
	 * they are hidden in the live scene only afterwards. Any other mode brings back the eat and
	 * share buttons and then shares or reports the save.
	 */
	private void captureImage(final String mode) 
	{
		String saveImagePath = Frybread.getAbsolutePath() + "/Ice Popsicles Maker.png";
        ScreenCapture firstSnapShot = new ScreenCapture();
        attachChild(firstSnapShot);
        firstSnapShot.capture(0, 0, (int)activity.getSize("w", 100f),(int) activity.getSize("h",100f), saveImagePath,
        		new ScreenCapture.IScreenCaptureCallback() {
        			
        			public void onScreenCaptured(final String pFilePath) 
        			{
        				if(mode.equals("eatPic"))
        				{
        					activity.toastOnUIThread("Now Start Eats");
        					for (int i = 0; i < arraylist.size(); i++) 
        					{
        						arraylist.get(i).setVisible(false);
        					}
        				
        					rotini.setVisible(false);
        					setImageToImageView();
        				}
        				else
        				{
        					eatbtn.setScale(1);
        					sbtn.setScale(1);
        					if (mode.equals("share")) 
        					{
        						sharePic();
        					}
        					else
        					{
        						activity.toastOnUIThread("Picture is saved in directry Kids Cooking Games");
        					}
        				}
        			}

        			// A failed capture brings the buttons back, so eat, home and share can be tapped again.
        			public void onScreenCaptureFailed(final String pFilePath,Exception pException) 
        			{
        				eatbtn.setScale(1);
        				hbtn.setVisible(true);
        				sbtn.setVisible(true);

        			}
        		});
	}
	
	
	/**
	 * mkdir creates only the last path level, under the external storage root.
	 */
	private void makeDirectory()
	{
		Frybread = new File(Environment.getExternalStorageDirectory() + "/Kids Cooking Games");
        if(!Frybread.exists())
        {
        	Frybread.mkdir();  
        }
	}
	
	
	
	
	/**
	 * Points the send intent at the same file captureImage writes, passing it as a file Uri with
	 * type image/png, and starts it through a chooser.
	 */
	private void sharePic() 
	{
		activity.runOnUpdateThread(new Runnable() 
		{
			
			@Override
			public void run() 
			{
				File picture = new File(Environment.getExternalStorageDirectory()+ "/Kids Cooking Games/Ice Popsicles Maker.png");
				Intent sendIntent = new Intent();
				  sendIntent.setAction(Intent.ACTION_SEND);
				  sendIntent.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(picture));
				  sendIntent.setType("image/png");
				  activity.startActivity(Intent.createChooser(sendIntent, "Picture Share"));
					  
			}
		});
	}
	
	
	/**
	 * The Handler is created inside the UI-thread task, so the 10 ms delayed task also runs on the
	 * UI thread. That task shows the view, decodes the saved PNG into image and routes the view's
	 * touches to onTouch.
	 */
	private void setImageToImageView() 
	{
		activity.runOnUiThread(new Runnable() 
		{
			
			@Override
			public void run() 
			{
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() 
				{
					public void run() 
					{
						activity.setVisibleInvisibleToImageView(View.VISIBLE);
						
						image =BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Kids Cooking Games/Ice Popsicles Maker.png");
						activity.getViewForEat().setImageBitmap(image);
						activity.getViewForEat().setOnTouchListener(DecorationScene.this);
					}
				}, 10);
			}
		});
		
	}
	
	

	/**
	 * Handles taps by sprite name; a tap on the dialog backdrop matches the first branch and does
	 * nothing.
	 */
	@Override
	public void identifyClickButton(TouchEvent pSceneTouchEvent, String CurrentSpriteName) 
	{
		if(CurrentSpriteName.equals("transImgnew"));
		else if(CurrentSpriteName.equals("yesButton"))
		{
			// The menu scene is rebuilt before it is set, and the dialog is collapsed back to
			// scale 0.
			activity.getMenuScene().createScene();
			SceneManager.getInstance().setScene(activity.getMenuScene());
			transImgnew.setScale(0);
			dialog.clearEntityModifiers();
			dialog.setScale(0);
		}
		else if(CurrentSpriteName.equals("noButton"))
		{
			System.exit(0);
			transImgnew.setScale(0);
			dialog.clearEntityModifiers();
			dialog.setScale(0);
		}
		
		
		
		
		else
		{
			// Ends decorating: it shows the finishing buttons, removes the pulsing next button and
			// stops meat and extras from being dragged.
			if (CurrentSpriteName.equals("nxtbtn")) 
			{
				eatbtn.setScale(1);
				hbtn.setScale(1);
				sbtn.setScale(1);
				nxtbtn.setScale(0);
				nxtbtn.clearEntityModifiers();
				
				registerTouchArea(eatbtn);
				registerTouchArea(hbtn);
				registerTouchArea(sbtn);
				
				for (int i = 0; i < arraylist.size(); i++) 
				{
					unregisterTouchArea(arraylist.get(i));
				}
				
				// The list views are Android views, so they are hidden on the UI thread.
				activity.runOnUiThread(new Runnable() 
				{
					public void run() 
					{
						activity.mListView.setVisibility(View.INVISIBLE);
						activity.mStickView.setVisibility(View.INVISIBLE);
					}
				});
				
				performActionOnSprite(rotini, "rotini");
				registerTouchArea(rotini);
				
				activity.runOnUiThread(new Runnable() 
				{
					public void run() 
					{
						activity.mListView.setVisibility(View.INVISIBLE);
					}
				});
			}
			// Hides the finishing buttons while eating. A capture is taken only if no snapshot was
			// saved or shared before.
			if (CurrentSpriteName.equals("eatbtn"))
			{
				eatbtn.setScale(0);
				hbtn.setVisible(false);
				sbtn.setVisible(false);
				if(saveButtonClick || shareButtonClick)
				{
					setImageToImageView();
					for (int i = 0; i < arraylist.size(); i++) 
					{
						arraylist.get(i).setVisible(false);
						rotini.setVisible(false);
						
					}
				}
				else 
				{
					captureImage("eatPic");
				}
			}
			else
			{
				if (CurrentSpriteName.equals("eatbtn"))
				{
					eatbtn.setScale(0);
				}
			}
			
			
		if (CurrentSpriteName.equals("hbtn")) 
		{
			activity.getMenuScene().createScene();
			SceneManager.getInstance().setScene(activity.getMenuScene());
		}
		if(CurrentSpriteName.equals("sbtn"))
		{
			captureImage("share");
		}
	  }
	}


	@Override
	public void moveParticularSprite(TouchEvent event, GameSprite gameSprite,
			String currentObject) 
	{
		
	}


	/**
	 * Only meat and extras follow the finger, centred on it: a 20-wide sprite touched at x = 50 is
	 * placed at x = 40. Every other name is ignored.
	 */
	@Override
	public void moveParticularSprite(TouchEvent event, GameAnimatedSprite gameAnimatedSprite, String currentObject) 
	{
		
		
		
		if(currentObject.equals("meat"))
        {
            gameAnimatedSprite.setPosition(event.getX()-gameAnimatedSprite.getWidth()/2, event.getY()-gameAnimatedSprite.getHeight()/2);
        }
		else if(currentObject.equals("extras"))
        {
            gameAnimatedSprite.setPosition(event.getX()-gameAnimatedSprite.getWidth()/2, event.getY()-gameAnimatedSprite.getHeight()/2);
            
            }
		
	}


	@Override
	public void stopDesireFunction(String currentObject) 
	{
		
		
	}


	
	
	/******For Eat Scene*********************************/
	public Bitmap getRoundedRectBitmap(Bitmap bitmap,float posX,float posY) 
	{
		// The output has the size of image. An opaque circle with radius getSize("w", 4.16f) is
		// drawn at the touch point, and then SRC_OUT draws the bitmap only outside that circle,
		// leaving a transparent hole. posX and posY are used directly as bitmap pixels.
		Bitmap output = Bitmap.createBitmap(image.getWidth(),image.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		paint.setAntiAlias(false);
		canvas.drawCircle(posX, posY, activity.getSize("w", 4.16f), paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
		canvas.drawBitmap(bitmap, 0, 0, paint);
		
		image = output;
		return output;
	}


	/**
	 * Only ACTION_DOWN takes a bite, so each tap removes one circle and dragging removes nothing
	 * more. Returning true keeps the rest of the gesture coming to this listener.
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		if(event.getAction() == MotionEvent.ACTION_DOWN)
		{
			activity.getViewForEat().setImageBitmap(getRoundedRectBitmap(image, event.getX(), event.getY()));
		}
		
		return true;
	}
}
