/*
 * Checks the menu side of the game on the simulated device. Covered here are the splash-to-menu
 * timing and theme music, the play, settings and more-games buttons, and the exit dialog each
 * scene opens on back. Pause and resume are checked too, as are MainActivity's helpers that place
 * and size sprites in screen percent. Timing is driven by advancing the device clock, and private
 * scene fields are read through GameTest.field.
 */
package com.tormetia.noodle.maker;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.tormetia.noodle.maker.scene.MenuScene;
import com.tormetia.noodle.maker.scene.MixtureScene;
import com.tormetia.noodle.maker.scene.SplashScene;
import com.tormetia.noodle.maker.spritetouch.GameAnimatedSprite;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, the menu, the exit dialog, pause and resume, and the helpers MainActivity offers. */
public class MenuTest extends GameTest {

    @Test
    public void splashThenMenuWithTheThemeLooping() {
        assertTrue(activity.getEngine().getScene() instanceof SplashScene);
        // The splash starts with one child.
        assertEquals(0, activity.getEngine().getScene().getChildCount() - 1);
        // The menu replaces the splash between 2.9 and 3.2 s.
        device.waitSeconds(2.9);
        assertTrue(activity.getEngine().getScene() instanceof SplashScene);
        device.waitSeconds(0.3);
        assertSame(activity.getMenuScene(), current());
        assertSame(current(), activity.getEngine().getScene());
        sprite("playbtn");
        sprite("settingButton");
        sprite("moreButton");
        // Index 0 of getMusic is the theme.
        assertTrue(activity.getMusic()[0].isPlaying());
        assertTrue(activity.getMusic()[0].isLooping());
    }

    @Test
    public void playLeadsToMixing() {
        toMenu();
        tap("playbtn");
        assertTrue(current() instanceof MixtureScene);
    }

    @Test
    public void settingsSwitchSoundAndMusicAndHoldPlayBack() {
        toMenu();
        Sound click = activity.getSound()[0];
        tap("settingButton");
        assertEquals(1, click.getPlayCount());
        // Play is ignored while the settings panel is open.
        tap("playbtn");
        assertSame(activity.getMenuScene(), current());

        GameAnimatedSprite sound = sprite("soundbutton");
        // Sound starts at tile 9. After a tap, tile 7 goes with the theme playing and soundInfo at
        // 0, while tile 6 goes with the theme stopped and soundInfo at 1.
        assertEquals(9, sound.getCurrentTileIndex());
        int[] soundTiles = {7, 6, 7};
        boolean[] soundPlays = {true, false, true};
        for (int i = 0; i < soundTiles.length; i++) {
            tap("soundbutton");
            assertEquals(soundTiles[i], sound.getCurrentTileIndex());
            assertEquals(soundPlays[i], activity.getMusic()[0].isPlaying());
            assertEquals(soundPlays[i] ? 0 : 1, activity.getSharedPreferences().getInt("soundInfo", 0));
        }
        GameAnimatedSprite music = sprite("musicbutton");
        int[] musicTiles = {6, 7};
        for (int i = 0; i < musicTiles.length; i++) {
            tap("musicbutton");
            assertEquals(musicTiles[i], music.getCurrentTileIndex());
            // Music tile 7 means the theme plays, and tile 6 means it stops.
            assertEquals(musicTiles[i] == 7, activity.getMusic()[0].isPlaying());
        }
        assertEquals(5, click.getPlayCount());

        // Closing settings with the cross lets play work again.
        tap("crossbtn");
        tap("playbtn");
        assertTrue(current() instanceof MixtureScene);
    }

    @Test
    public void moreGamesOpensTheStoreElseTheWebPage() {
        toMenu();
        tap("moreButton");
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market", store.getData().getScheme());

        // From here on, startActivity throws ActivityNotFoundException for intents that nothing
        // resolves. Only the web URL gets a browser, so the market intent fails and the game falls
        // back to the page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Games+Studio"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        tap("moreButton");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals("https", page.getData().getScheme());
        // Both links carry the same query.
        assertEquals(store.getData().getQuery(), page.getData().getQuery());
    }

    @Test
    public void backOpensTheCurrentScenesDialogAndNoClosesIt() throws Exception {
        toMenu();
        // Each non-menu scene is built and shown in turn within this one test, so later checks run
        // after the earlier scenes.
        Scene[] scenes = {activity.getMenuScene(), activity.getMixtureScene(), activity.getRollingScene(),
                activity.getMixtureScene1(), activity.getBoilingScene(), activity.getMakingScene()};
        for (Scene scene : scenes) {
            if (scene != activity.getMenuScene()) {
                show(scene);
            }
            GameAnimatedSprite dialog = field(scene, "dialog");
            device.back();
            // The dialog grows over time: it is part-scaled at 0.2 s, then full size and turned
            // 720 degrees (two turns) by 0.5 s.
            device.waitSeconds(0.2);
            assertTrue(dialog.getScaleX() > 0 && dialog.getScaleX() < 1);
            device.waitSeconds(0.3);
            assertEquals(1, dialog.getScaleX(), 0);
            assertEquals(720, dialog.getRotation(), 0);
            GameAnimatedSprite menuDialog = field(activity.getMenuScene(), "dialog");
            // Each scene has its own dialog: the menu's stays at 0 unless the menu is current.
            assertEquals(scene == activity.getMenuScene() ? 1 : 0, menuDialog.getScaleX(), 0);

            tap("noButton");
            // No shrinks the dialog and transImgnew to 0 and stays on the same scene.
            assertEquals(0, dialog.getScaleX(), 0);
            assertEquals(0, ((GameAnimatedSprite) field(scene, "transImgnew")).getScaleX(), 0);
            assertSame(scene, current());
        }
    }

    @Test
    public void pauseStopsTheThemeAndResumePlaysIt() {
        toMenu();
        device.pause();
        assertFalse(activity.getMusic()[0].isPlaying());
        device.resume();
        assertTrue(activity.getMusic()[0].isPlaying());
    }

    @Test
    public void helpersPlaceAndSizeInScreenPercent() {
        // The device screen is 800 by 480: 25 percent gives 200 and 120.
        assertEquals(200, activity.getSize("w", 25), 0.001);
        assertEquals(120, activity.getSize("h", 25), 0.001);
        TiledTextureRegion dialogs = activity.getDialogResource();
        // Position arguments are screen percent: 10 and 50 give x 80 and y 240, while the size
        // comes from tile 1 of the region.
        GameAnimatedSprite tile = activity.getAnimatedSprite(1, 10, 50, dialogs);
        assertEquals(80, tile.getX(), 0.001);
        assertEquals(240, tile.getY(), 0.001);
        assertEquals(dialogs.getWidth(1), tile.getWidth(), 0.001);
        assertEquals(dialogs.getHeight(1), tile.getHeight(), 0.001);
        // An explicit size is also in percent: 20 by 10 gives 160 by 48.
        GameAnimatedSprite sized = activity.getAnimatedSprite(10, 50, 20, 10, dialogs);
        assertEquals(160, sized.getWidth(), 0.001);
        assertEquals(48, sized.getHeight(), 0.001);

        // The loaded texture region is 32 by 28, and a simple sprite takes its size.
        TextureRegion dim = activity.initializeParticleSystem("gfx/splash_screen/black_img.png");
        assertEquals(32, dim.getWidth(), 0);
        assertEquals(28, dim.getHeight(), 0);
        assertEquals(32, activity.getSimpleSprite(0, 0, dim).getWidth(), 0);
        BatchedSpriteParticleSystem particles = activity.particleSystem(1, 5, 20, 1, 2, dim, 0, 0);
        PointParticleEmitter emitter = (PointParticleEmitter) particles.getParticleEmitter();
        // The emitter starts off screen at x −240 until setParticlePos moves it.
        assertEquals(-240, emitter.getCenterX(), 0.001);
        activity.setParticlePos(100, 50);
        assertEquals(100, emitter.getCenterX(), 0);
        assertEquals(50, emitter.getCenterY(), 0);
        assertTrue(particles.isParticlesSpawnEnabled());
    }
}
