/*
 * Base for the game's Robolectric tests, run with native graphics on the screen that Device.SCREEN
 * names. Each test gets a new Device, which starts MainActivity before the test runs. The helpers
 * advance that device's clock, build and show scenes, find sprites by name and touch them at their
 * centres.
 */
package com.tormetia.noodle.maker;

import com.tormetia.noodle.maker.manager.SceneManager;
import com.tormetia.noodle.maker.play.Device;
import com.tormetia.noodle.maker.spritetouch.GameAnimatedSprite;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;

import static org.junit.Assert.assertNotNull;

/** Starts the game on the device and touches its sprites where they show. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Device.SCREEN)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTest {
    /**
     * JUnit builds a new test instance for each test, so no device is shared between tests.
     */
    protected Device device = new Device();
    protected MainActivity activity;

    @Before
    public void startGame() {
        activity = device.start();
    }

    /** Past the splash: the menu shows, its play button slid in. */
    protected void toMenu() {
        // MenuTest sees the menu at 3.2 s; the extra second is for the play button.
        device.waitSeconds(4.2);
    }

    /** Builds a scene and shows it, as the scene before it does. */
    protected <T extends Scene> T show(T scene) throws Exception {
        // getMethod needs a public no-argument createScene; without one, the NoSuchMethodException
        // reaches the test.
        scene.getClass().getMethod("createScene").invoke(scene);
        SceneManager.getInstance().setScene(scene);
        device.waitSeconds(1.2);
        return scene;
    }

    protected Scene current() {
        return SceneManager.getInstance().getCurrentScene();
    }

    protected GameAnimatedSprite sprite(String name) {
        GameAnimatedSprite sprite = device.sprite(name);
        assertNotNull(name, sprite);
        return sprite;
    }

    protected static float[] centre(Sprite sprite) {
        float[] rect = Device.rect(sprite);
        // Treats rect as left, top, width, height: {100, 200, 80, 40} gives {140, 220}.
        return new float[]{rect[0] + rect[2] / 2, rect[1] + rect[3] / 2};
    }

    protected void tap(String name) {
        float[] at = centre(sprite(name));
        device.tap(at[0], at[1]);
    }

    protected void drag(String name, Sprite target) {
        float[] from = centre(sprite(name));
        float[] to = centre(target);
        device.drag(from[0], from[1], to[0], to[1]);
    }

    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) {
        try {
            // getDeclaredField looks only at the owner's own class, so a field inherited from a
            // superclass fails the test.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
