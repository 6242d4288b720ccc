/*
 * An AndEngine game activity that sets up the engine, loads the shared assets and every scene, and
 * bridges the OpenGL game to Android views, ads and in-app billing. onCreateEngineOptions stores
 * the instance and the screen size first; onCreateResources then prepares ResourcesManager before
 * any region, sound or music is loaded; onCreateScene returns the splash scene and starts billing
 * setup. Scene objects are built later on a one-shot engine timer, so their getters return null
 * until it fires. Positions and sizes given to the sprite and particle helpers are percentages of
 * the screen, converted by getSize. Decoration picks come from Android list views; the items past
 * the first six in each category are unlocked through purchases, which are stored as booleans in
 * SharedPreferences.
 */
package com.tormetia.noodle.maker;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.tormetia.noodle.maker.bgwork.AsyncTaskLoader;
import com.tormetia.noodle.maker.interfaces.IAsyncCallback;
import com.tormetia.noodle.maker.manager.ResourcesManager;
import com.tormetia.noodle.maker.manager.SceneManager;
import com.tormetia.noodle.maker.scene.BoilingScene;
import com.tormetia.noodle.maker.scene.DecorationScene;
import com.tormetia.noodle.maker.scene.MakingScene;
import com.tormetia.noodle.maker.scene.MenuScene;
import com.tormetia.noodle.maker.scene.MixtureScene;
import com.tormetia.noodle.maker.scene.MixtureScene1;
import com.tormetia.noodle.maker.scene.RollingScene;
import com.tormetia.noodle.maker.scene.SplashScene;
import com.tormetia.noodle.maker.spritetouch.GameAnimatedSprite;
import com.tormetia.noodle.maker.spritetouch.GameSprite;
import com.tormetia.noodle.maker.util.IabHelper;
import com.tormetia.noodle.maker.util.IabResult;
import com.tormetia.noodle.maker.util.Inventory;
import com.tormetia.noodle.maker.util.Purchase;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.UncoloredSprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.andengine.util.debug.Debug;
import org.lucasr.twowayview.TwoWayView;

public class MainActivity extends SimpleLayoutGameActivity {
    /**
     * Device pixel size, read once in initliazeVariable; getSize turns every percentage into
     * pixels from these two values.
     */
    private static int screenWidth;
    private static int screenHeight;
    private HUD hud;
    private MenuScene menuScreen;
    private MixtureScene mixtureScene;
    private MixtureScene1 mixtureScene1;
    private RollingScene rollingScreen;
    private BoilingScene boilingScreen;
    private MakingScene makingScreen;
    private DecorationScene decorationscene;
    /**
     * Replaced each time particleSystem is called, so setParticlePos moves only the emitter of the
     * most recently built system.
     */
    private PointParticleEmitter particleEmitter;
    private TextureRegion[] splashResourceRegion;
    private TextureRegion particleRegion;
    private TextureRegion particleRegion2;
    private TiledTextureRegion dialogRegion;
    private TiledTextureRegion transImgRegion;
    public ImageView viewForEat;
    private Sound[] sound;
    public ZoomCamera m_Camera;
    protected Handler handler;
    /**
     * Set in onCreateEngineOptions; getInstance returns null before that.
     */
    private static MainActivity instance;
    private SharedPreferences saveData;
    private SharedPreferences.Editor editData;
    private Music[] music;
    public int       val;
    public TwoWayView mListView;
    public TwoWayView mcandyView;
    public TwoWayView mStickView;
    private AdView adViewAdMobBanner;
    private InterstitialAd adMobInterstitial;
    public int val1;
    private String ITEM_NAME;
    /**
     * Index handed to the decoration scene: the list position plus a fixed offset per category
     * (backgrounds 0, extras 17, fork 37, meat 52, plates 75).
     */
    int itemIndex;
    public IabHelper mHelper;
    /**
     * Called by IabHelper when a flow started with launchPurchaseFlow ends. On success, any of the
     * five unlock SKUs is written as true under its own name as the preference key, so the next
     * getPurchased check for it passes. A SKU equal to ITEM_NAME starts consumption through
     * consumeItem instead.
     */
    public IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener
            = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult iabResult, Purchase info) {
            if (iabResult.isFailure()) {
                Debug.i("Purchase has failed");
            } else {
                String sku = info.getSku();
                if (sku.equals(backgrounds_locked) || sku.equals(extras_locked)
                        || sku.equals(meat_locked) || sku.equals(plates_locked)
                        || sku.equals(fork_locked)) {
                    setPurchesd(sku, true);
                }
                if (sku.equals(ITEM_NAME)) {
                    consumeItem();
                }
            }
        }
    };
    /**
     * Second step of the consume chain started by consumeItem: once the inventory query succeeds,
     * the ITEM_NAME purchase is consumed, and the outcome is passed to mConsumeFinishedListener.
     */
    IabHelper.QueryInventoryFinishedListener mReceivedInventoryListener
            = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult iabResult, Inventory inventory) {
            if (!iabResult.isFailure()) {
                mHelper.consumeAsync(
                        inventory.getPurchase(ITEM_NAME),
                        mConsumeFinishedListener
                );
            }
        }
    };
    /**
     * Last step of the consume chain; it takes no further action on the result.
     */
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener
            = new IabHelper.OnConsumeFinishedListener() {
        @Override
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            result.isSuccess();
        }
    };
    /**
     * Product ids for launchPurchaseFlow. They are also the SharedPreferences keys read by
     * getPurchased and written by setPurchesd.
     */
    public String backgrounds_locked = "backgrounds_locked";
    public String extras_locked = "extras_locked";
    public String meat_locked = "meat_locked";
    public String fork_locked = "fork_locked";
    public String plates_locked = "plates_locked";

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        // Assigned before anything else so that code reached from here on can already use
        // getInstance.
        instance = this;
        initliazeVariable();
        return setEngineAndCamera();

    }

    /**
     * Captures the pixel size of the display and creates the HUD that the camera will own. The
     * Handler is created inside a runnable posted to the UI thread, so it is bound to the main
     * looper, and getGameHandler can return null until that runnable has run.
     */
    private void initliazeVariable() {
        val = 0;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
        hud = new HUD();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handler = new Handler();
            }
        });
    }

    public Handler getGameHandler() {
        return handler;
    }

    private EngineOptions setEngineAndCamera() {
        // The camera spans the whole screen in pixels, so world coordinates equal screen pixels:
        // on a 1280x720 screen it covers 0..1280 by 0..720, matching what getSize produces.
        m_Camera = new ZoomCamera(0, 0, screenWidth, screenHeight);
        m_Camera.setHUD(hud);
        m_Camera.setBoundsEnabled(true);
        // Uses the device's own width and height as the ratio, so the surface keeps the screen's
        // aspect ratio in fixed landscape.
        EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation
                .LANDSCAPE_FIXED,
                new RatioResolutionPolicy(screenWidth, screenHeight), m_Camera);
        // Music and sound must be enabled here, because the theme and the effects are loaded
        // through the engine's music and sound managers in onCreateResources.
        engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
        engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
        engineOptions.getRenderOptions().setDithering(true);
        return engineOptions;
    }


    @Override
    public void onCreateResources() {
        // Assigned here so that mFork and mPlates, which do not look the view up themselves, have
        // a list view to configure.
        mStickView = findViewById(R.id.items);
        // Must run before any getResourceManager call below, since every region, music and sound
        // load goes through the prepared manager.
        ResourcesManager.prepareManager(mEngine, this, m_Camera, getVertexBufferObjectManager());
        // Only schedules the scene asset loading (0.01 s engine timer); the scenes do not exist
        // yet when this returns.
        loadGameAsset(0.01f);
        // Opens the preferences and the shared editor. onResumeGame, setPurchesd and getPurchased
        // all depend on them.
        saveData();
        transImgRegion = getResourceManager().getTiledRegion(32, 28, "gfx/splash_screen/black_img.png", 1, 1);
        dialogRegion = getResourceManager().getAnimatedRegion("gfx/dialog/", "dialog.xml", new int[] { 0 }, 4);
        setSplashResourceRegion(new TextureRegion[]{getResourceManager().getSimpleRegion(800, 480, "gfx/splash_screen/splash.png")});
        setViewForEat(findViewById(R.id.image_for_eat));
        // Index 0 of music is the theme that onPauseGame and onResumeGame control; sound holds the
        // click at index 0 and the eat sound at index 1.
        setMusic(getResourceManager().loadMusicResource(new String[]{"themesound.mp3"}));
        setSound(getResourceManager().loadSoundResource(new String[]{"click.ogg", "eat.ogg"}));
    }

    public TiledTextureRegion getTransparentResource() {
        return transImgRegion;
    }

    public TiledTextureRegion getDialogResource() {
        return dialogRegion;
    }

    public ImageView getViewForEat() {
        return viewForEat;
    }

    public void setViewForEat(ImageView viewForEat) {
        this.viewForEat = viewForEat;
    }

    private ResourcesManager getResourceManager() {
        return ResourcesManager.getInstance();
    }

    public TextureRegion getParticleRegion() {
        return particleRegion;
    }

    public TextureRegion getParticleRegion2() {
        return particleRegion2;
    }

    private void setMusic(Music[] themeMusic) {
        this.music = themeMusic;
    }

    public Music[] getMusic() {
        return music;
    }

    public void setSound(Sound[] sound) {
        this.sound = sound;
    }

    public Sound[] getSound() {
        return sound;
    }

    /**
     * Builds the splash scene synchronously, because the engine needs a scene at once. loadInApp
     * runs here so that mHelper exists before any locked decoration item can be tapped.
     */
    @Override
    public Scene onCreateScene() {
        SplashScene splashScene = new SplashScene();
        splashScene.createResource();
        splashScene.createScene();
        loadInApp();
        return splashScene;
    }

    /**
     * AsyncTaskLoader is started on the UI thread, but its work only registers a TimerHandler. The
     * scene resources are actually created on the engine update thread when the timer fires after
     * delay seconds. The timer unregisters itself, so each scene is built once, in the order
     * shown; onComplete does nothing.
     */
    private void loadGameAsset(final float delay) {
        IAsyncCallback callback = new IAsyncCallback() {
            @Override
            public void workToDo() {
                mEngine.registerUpdateHandler(new TimerHandler(delay, new ITimerCallback() {
                    @Override
                    public void onTimePassed(final TimerHandler pTimerHandler) {
                        mEngine.unregisterUpdateHandler(pTimerHandler);
                        menuScreenResource();
                        MixtureSceneResource();
                        MixtureSceneResource1();
                        RollingSceneResource();
                        BoilingSceneResource();
                        MakingSceneResource();
                        DecorationSceneResource();
                    }
                }));
            }

            @Override
            public void onComplete() {
            }
        };
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AsyncTaskLoader().execute(callback);
            }
        });
    }

    @Override
    public synchronized void onPauseGame() {
        super.onPauseGame();
        // Pauses the theme whenever the engine pauses; onResumeGame restarts it.
        getMusic()[0].pause();
    }

    @Override
    public synchronized void onResumeGame() {
        super.onResumeGame();
        // A soundInfo of 1 leaves audio silent; any other value, including the default 0, sets the
        // volumes and starts the theme looping. In AndEngine a music's own volume is scaled by the
        // music master volume, so the theme plays at about 0.8 × 0.2 = 0.16.
        if (getSharedPreferences().getInt("soundInfo", 0) != 1) {
            getEngine().getSoundManager().setMasterVolume(0.1f);
            getEngine().getMusicManager().setMasterVolume(0.2f);
            getMusic()[0].setVolume(0.8f);
            getMusic()[0].play();
            getMusic()[0].setLooping(true);
        }
    }

    /**
     * Each of these *Resource methods creates a scene object and loads its resources only;
     * building the scene and showing it happen elsewhere, through the matching getter.
     */
    private void menuScreenResource() {
        menuScreen = new MenuScene();
        menuScreen.createResource();
    }

    public MenuScene getMenuScene() {
        return menuScreen;
    }

    private void MixtureSceneResource() {
        mixtureScene = new MixtureScene();
        mixtureScene.createResource();
    }

    public MixtureScene getMixtureScene() {
        return mixtureScene;
    }

    private void MakingSceneResource() {
        makingScreen = new MakingScene();
        makingScreen.createResource();
    }

    public MakingScene getMakingScene() {
        return makingScreen;
    }

    private void RollingSceneResource() {
        rollingScreen = new RollingScene();
        rollingScreen.createResource();
    }

    public RollingScene getRollingScene() {
        return rollingScreen;
    }

    private void BoilingSceneResource() {
        boilingScreen = new BoilingScene();
        boilingScreen.createResource();
    }

    public BoilingScene getBoilingScene() {
        return boilingScreen;
    }

    private void MixtureSceneResource1() {
        mixtureScene1 = new MixtureScene1();
        mixtureScene1.createResource();
    }

    public MixtureScene1 getMixtureScene1() {
        return mixtureScene1;
    }

    private void DecorationSceneResource() {
        decorationscene = new DecorationScene();
        decorationscene.createResource();
    }

    public DecorationScene getDecorationScene() {
        return decorationscene;
    }

    public TextureRegion[] getSplashResourceRegion() {
        return splashResourceRegion;
    }

    private void setSplashResourceRegion(TextureRegion[] splashResourceRegion) {
        this.splashResourceRegion = splashResourceRegion;
    }

    public SharedPreferences getSharedPreferences() {
        return saveData;
    }

    /**
     * Rewrites soundInfo with its stored value, or 0 when it is missing, so that the key always
     * exists after the first launch. The editor is kept for later writes through getEditor and
     * setPurchesd.
     */
    private void saveData() {
        this.saveData = getSharedPreferences("Data", MODE_PRIVATE);
        this.editData = saveData.edit();
        editData.putInt("soundInfo", saveData.getInt("soundInfo", 0));
        editData.commit();
    }

    public SharedPreferences.Editor getEditor() {
        return editData;
    }

    public HUD getHud() {
        return hud;
    }

    /**
     * Runs on the engine update thread so that touch areas, modifiers and children are not removed
     * while the engine is iterating over them.
     */
    public void clearHud() {
        runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                getHud().clearTouchAreas();
                getHud().clearEntityModifiers();
                getHud().detachChildren();
            }
        });
    }

    /**
     * Each call creates its own 512x512 atlas holding only this image. The BlackPawn builder
     * arguments are border spacing 0, source spacing 1 and source padding 1, so the image must fit
     * within those bounds. If the build fails, the stack trace is printed and the region is still
     * returned, without a built and loaded atlas.
     */
    public TextureRegion initializeParticleSystem(String imgPath) {
        // builds and loads the texture region used by a particle system
        BuildableBitmapTextureAtlas buildable = new BuildableBitmapTextureAtlas(
                getTextureManager(),
                512,
                512,
                TextureOptions.BILINEAR);
        final TextureRegion particle_system = BitmapTextureAtlasTextureRegionFactory.createFromAsset(buildable, this, imgPath);
        try {
            buildable.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
            buildable.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        return particle_system;
    }

    public void setParticlePos(float xPos, float yPos) {
        particleEmitter.setCenter(xPos, yPos);
    }

    /**
     * The emitter starts at -30% of the width and 10% of the height, off the left edge, until
     * setParticlePos moves it. Particles spawn at 50 to 100 per second, up to particleCount at
     * once. rotationX and rotationY are the x-acceleration range; y acceleration ranges from 1% to
     * length% of the height. Over the first 15 s the scale goes from fromScale% to toScale% of the
     * width, so fromScale 0.1 on a 1280 px screen starts at 1.28. Each particle lives for delay
     * seconds.
     */
    public BatchedSpriteParticleSystem particleSystem(float delay, float length, int
            particleCount, float fromScale, float toScale, TextureRegion
                                                              textureRegion, float rotationX, float rotationY) {
        BatchedSpriteParticleSystem particleSystem;
        particleEmitter = new PointParticleEmitter(getSize("w", -30f), getSize("h", 10f));
        particleSystem = new BatchedSpriteParticleSystem(particleEmitter, 50, 100,
                particleCount, textureRegion, getVertexBufferObjectManager());

        // particle initializing
        final float particlesMinLength = getSize("h", 1);
        final float particlesMaxLength = getSize("h", length);
        particleSystem.addParticleInitializer(new AccelerationParticleInitializer<UncoloredSprite>(rotationX, rotationY, particlesMinLength, particlesMaxLength));

        // particle modifying
        particleSystem.addParticleModifier(new ScaleParticleModifier<UncoloredSprite>(0.0f, 15.0f, getSize("w", fromScale), getSize("w", toScale)));
        particleSystem.setParticlesSpawnEnabled(true);
        ExpireParticleInitializer<UncoloredSprite> expire = new ExpireParticleInitializer<UncoloredSprite>(delay);
        expire.setLifeTime(delay);

        particleSystem.addParticleInitializer(expire);
        return particleSystem;
    }

    /**
     * Converts a percentage to pixels: "w" uses the width, and any other string uses the height.
     * For example, 25 with "w" on a 1280 px wide screen gives 0.25 × 1280 = 320.
     */
    public float getSize(String dimension, float size) {
        float x;
        if (dimension.equals("w"))
            x = (size / 100) * screenWidth;
        else
            x = (size / 100) * screenHeight;
        return x;
    }

    /**
     * Callers pass a View visibility constant. The change is posted to the UI thread because
     * Android views may only be touched there, and engine code runs on its own thread.
     */
    public void setVisibleInvisibleToImageView(final int visiblibleOrNot) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getViewForEat().setVisibility(visiblibleOrNot);
            }
        });
    }

    private SceneManager getSceneManager() {
        return SceneManager.getInstance();
    }

    public ZoomCamera getCamera() {
        return m_Camera;
    }

    /**
     * All four arguments are percentages: x and width are taken of the screen width, y and height
     * of the screen height.
     */
    public GameSprite getSimpleSprite(float xPos, float yPos, float width, float height, TextureRegion
            commonSimpleRegion) {
        return new GameSprite(getSize("w", xPos), getSize("h", yPos), getSize("w", width),
                getSize("h", height), commonSimpleRegion, getVertexBufferObjectManager());
    }

    public GameSprite getSimpleSprite(float xPos, float yPos, TextureRegion commonSimpleRegion) {
        return new GameSprite(getSize("w", xPos), getSize("h", yPos), commonSimpleRegion, getVertexBufferObjectManager());
    }

    public GameAnimatedSprite getAnimatedSprite(float xPos, float yPos, ITiledTextureRegion commonAnimatedRegion) {
        return new GameAnimatedSprite(getSize("w", xPos), getSize("h", yPos), commonAnimatedRegion, getVertexBufferObjectManager());
    }

    /**
     * The position is given in percentages, but the size is taken in pixels from the tile at
     * regionId of the region, without scaling.
     */
    public GameAnimatedSprite getAnimatedSprite(int regionId, float xPos, float yPos, TiledTextureRegion commonAnimatedRegion) {
        return new GameAnimatedSprite(getSize("w", xPos), getSize("h", yPos), commonAnimatedRegion.getWidth(regionId), commonAnimatedRegion.getHeight(regionId), commonAnimatedRegion, getVertexBufferObjectManager());
    }

    public GameAnimatedSprite getAnimatedSprite(float xPos, float yPos, float width, float height, ITiledTextureRegion commonAnimatedRegion) {
        return new GameAnimatedSprite(getSize("w", xPos), getSize("h", yPos), getSize("w", width),
                getSize("h", height), commonAnimatedRegion, getVertexBufferObjectManager());
    }
    /*adv(Ads)*/

    @Override
    protected int getLayoutID() {
        return R.layout.xml_file;
    }

    /**
     * In SimpleLayoutGameActivity the layout from getLayoutID is already set when this id is
     * requested, which is why the banner container can be found in loadAdMobLatest from here.
     */
    @Override
    protected int getRenderSurfaceViewID() {
        loadAdMobLatest();
        return R.id.xmllayoutRenderSurfaceView;
    }

    /**
     * The banner is created, added to its container in the layout and requested at once. The
     * interstitial only gets its unit id here; it is loaded and shown in admobInterstial.
     */
    private void loadAdMobLatest() {

        adViewAdMobBanner = new AdView(this);
        adViewAdMobBanner.setBackgroundColor(Color.TRANSPARENT);
        adViewAdMobBanner.setAdSize(AdSize.SMART_BANNER);
        adViewAdMobBanner.setAdUnitId(getString(R.string.add_mob_id));
        final RelativeLayout adViewAdMobBannerLayout = findViewById(R.id.lay_admob_banner);
        adViewAdMobBannerLayout.addView(adViewAdMobBanner);
        adViewAdMobBanner.loadAd(new AdRequest.Builder().build());

        adMobInterstitial = new InterstitialAd(this);
        adMobInterstitial.setAdUnitId(getString(R.string.add_mob_intersial_id));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key asks whichever scene is current to show its own dialog. On the decoration
        // scene, the Android list views and the eat image overlay are hidden first; this needs
        // mList to have run, since mListView is assigned there.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && getSceneManager().getCurrentScene() != null) {
            if (getSceneManager().getCurrentScene().equals(getMenuScene())) {
                getMenuScene().appearDialog();
            } else if (getSceneManager().getCurrentScene().equals(getMixtureScene())) {
                getMixtureScene().appearDialog();
            } else if (getSceneManager().getCurrentScene().equals(getMixtureScene1())) {
                getMixtureScene1().appearDialog();
            } else if (getSceneManager().getCurrentScene().equals(getRollingScene())) {
                getRollingScene().appearDialog();
            } else if (getSceneManager().getCurrentScene().equals(getBoilingScene())) {
                getBoilingScene().appearDialog();
            } else if (getSceneManager().getCurrentScene().equals(getMakingScene())) {
                getMakingScene().appearDialog();
            } else if (getSceneManager().getCurrentScene().equals(getDecorationScene())) {
                mListView.setVisibility(View.INVISIBLE);
                mStickView.setVisibility(View.INVISIBLE);
                viewForEat.setVisibility(View.INVISIBLE);
                getDecorationScene().appearDialog();
            }
        }
        return false;
    }

    /**
     * Posted to the UI thread. If no interstitial is loaded yet, a load is requested and show is
     * called right after.
     */
    public void admobInterstial() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adMobInterstitial.isLoaded()) {
                    adMobInterstitial.show();
                } else {
                    adMobInterstitial.loadAd(new AdRequest.Builder().build());
                    adMobInterstitial.show();
                }
            }
        });
    }

    public void invisibleAdmob() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adViewAdMobBanner.setVisibility(View.INVISIBLE);
            }
        });
    }

    public void visibleAdmob() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adViewAdMobBanner.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Top category list. Positions 0 to 4 pick backgrounds, plates, fork, meat and extras; each of
     * these reuses the single item view mStickView, replacing its adapter and click listener.
     */
    public void mList() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mListView = findViewById(R.id.list);
                mListView.setItemMargin(10);
                mListView.setAdapter(new SListadapter(MainActivity.this));
                mListView.setVisibility(View.VISIBLE);
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0) {
                            mBackground();
                        }
                        if (position == 1) {
                            mPlates();
                        }
                        if (position == 2) {
                            mFork();
                        }
                        if (position == 3) {
                            Meat();
                        }
                        if (position == 4) {
                            mExtras();
                        }
                    }
                });
            }
        });
    }

    /**
     * Positions 0 to 5 apply directly; from position 6 on, the backgrounds_locked purchase is
     * required, otherwise a purchase flow with request code 1001 is started. Its result comes back
     * through onActivityResult to mPurchaseFinishedListener. The tapped item is not applied
     * afterwards; it must be tapped again. The offset is 0, so position 7 gives index 7.
     */
    public void mBackground() {
        itemIndex = 0;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mStickView = findViewById(R.id.items);
                mStickView.setItemMargin(10);
                mStickView.setLongClickable(true);
                mStickView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        itemIndex = position + 0;
                        if (position < 6) {
                            decorationscene.AnimBg(itemIndex);
                        }
                        if (position > 5) {
                            if (getPurchased(backgrounds_locked)) {
                                decorationscene.AnimBg(itemIndex);
                            } else {
                                mHelper.launchPurchaseFlow(MainActivity.this,
                                        backgrounds_locked, 1001, mPurchaseFinishedListener, "");
                            }
                        }
                        mStickView.setVisibility(View.INVISIBLE);
                    }
                });
                mStickView.setAdapter(new Bgadapter(MainActivity.this));
                mStickView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Same gating as mBackground, with extras_locked and request code 1002. The offset is 17, so
     * position 3 gives AnimExtras(20).
     */
    public void mExtras() {
        itemIndex = 0;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mStickView = findViewById(R.id.items);
                mStickView.setItemMargin(10);
                mStickView.setLongClickable(true);
                mStickView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        itemIndex = position + 17;
                        if (position < 6) {
                            decorationscene.AnimExtras(itemIndex);
                        }
                        if (position > 5) {
                            if (getPurchased(extras_locked)) {
                                decorationscene.AnimExtras(itemIndex);
                            } else {
                                mHelper.launchPurchaseFlow(MainActivity.this,
                                        extras_locked, 1002, mPurchaseFinishedListener, "");
                            }
                        }
                        mStickView.setVisibility(View.INVISIBLE);
                    }
                });
                mStickView.setAdapter(new ExtrasAdapter(MainActivity.this));
                mStickView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Hides the item view before acting, unlike the other categories, and gates positions 6 and up
     * on meat_locked (request code 1003). Position 6 gives 6 + 52 = 58.
     */
    public void Meat() {
        itemIndex = 0;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mStickView = findViewById(R.id.items);
                mStickView.setItemMargin(10);
                mStickView.setLongClickable(true);
                mStickView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        itemIndex = position + 52;
                        mStickView.setVisibility(View.INVISIBLE);
                        if (position < 6) {
                            decorationscene.AnimMeat(itemIndex);
                        }
                        if (position > 5) {
                            if (getPurchased(meat_locked)) {
                                decorationscene.AnimMeat(itemIndex);
                            } else {
                                mHelper.launchPurchaseFlow(MainActivity.this,
                                        meat_locked, 1003, mPurchaseFinishedListener, "");
                            }
                        }
                    }
                });
                mStickView.setAdapter(new Meatadopter(MainActivity.this));
                mStickView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Reuses the mStickView found earlier instead of looking it up again. Positions 6 and up need
     * fork_locked (request code 1005); position 2 gives 2 + 37 = 39.
     */
    public void mFork() {
        itemIndex = 0;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mStickView.setItemMargin(10);
                mStickView.setLongClickable(true);
                mStickView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        itemIndex = position + 37;
                        if (position < 6) {
                            decorationscene.AnimFork(itemIndex);
                        }
                        if (position > 5) {
                            if (getPurchased(fork_locked)) {
                                decorationscene.AnimFork(itemIndex);
                            } else {
                                mHelper.launchPurchaseFlow(MainActivity.this,
                                        fork_locked, 1005, mPurchaseFinishedListener, "");
                            }
                        }
                        mStickView.setVisibility(View.INVISIBLE);
                    }
                });
                mStickView.setAdapter(new ForkAdapter(MainActivity.this));
                mStickView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Gated on plates_locked with request code 1004; the offset is 75, so position 0 gives
     * Animplate(75).
     */
    public void mPlates() {
        itemIndex = 0;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mStickView.setItemMargin(10);
                mStickView.setLongClickable(true);
                mStickView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        itemIndex = position + 75;
                        if (position < 6) {
                            decorationscene.Animplate(itemIndex);
                        }
                        if (position > 5) {
                            if (getPurchased(plates_locked)) {
                                decorationscene.Animplate(itemIndex);
                            } else {
                                mHelper.launchPurchaseFlow(MainActivity.this,
                                        plates_locked, 1004, mPurchaseFinishedListener, "");
                            }
                        }
                        mStickView.setVisibility(View.INVISIBLE);
                    }
                });
                mStickView.setAdapter(new Plateadapter(MainActivity.this));
                mStickView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Creates the billing helper and starts its setup asynchronously. mHelper is assigned before
     * setup completes, so calls that depend on setup having finished can run early.
     */
    public void loadInApp() {
        final String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
        mHelper = new IabHelper(this, base64EncodedPublicKey);
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult iabResult) {
                iabResult.isSuccess();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing helper sees each activity result first; only the results it does not handle
        // reach the default handling.
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Starts the asynchronous inventory query; consumption continues in
     * mReceivedInventoryListener.
     */
    public void consumeItem() {
        mHelper.queryInventoryAsync(mReceivedInventoryListener);
    }

    /**
     * commit writes synchronously, so the unlock is on disk before the purchase callback returns.
     */
    public void setPurchesd(String item_name, Boolean purchsed) {
        editData.putBoolean(item_name, purchsed);
        editData.commit();
    }

    public Boolean getPurchased(String item_name) {
        // Returns false for any SKU that was never recorded, so an unknown or unpurchased item
        // stays locked.
        return saveData.getBoolean(item_name, false);
    }


}
