/*
 * Plays each cooking scene from the menu through its steps on the shared device. After each drop,
 * tap and wait it checks which of the scene's sprites appear or vanish, and that the next button
 * leads to the following scene. The waits fall just past each scene's timed steps. The last test
 * checks that drops out of order or off target leave things in place.
 */
package com.tormetia.noodle.maker;

import com.tormetia.noodle.maker.scene.BoilingScene;
import com.tormetia.noodle.maker.scene.DecorationScene;
import com.tormetia.noodle.maker.scene.MakingScene;
import com.tormetia.noodle.maker.scene.MixtureScene;
import com.tormetia.noodle.maker.scene.MixtureScene1;
import com.tormetia.noodle.maker.scene.RollingScene;
import com.tormetia.noodle.maker.spritetouch.GameAnimatedSprite;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The five cooking scenes, each played through to the next one, and the rules their steps rest on. */
public class CookingTest extends GameTest {

    /**
     * Casts what field returns for that name to a Sprite, so a name that gives anything else fails
     * with ClassCastException.
     */
    private boolean shows(Scene scene, String name) {
        return ((Sprite) field(scene, name)).isVisible();
    }

    /**
     * The mixer scene is reached from the play button. After the four drops salt1 shows, and
     * batter2 shows by 5.1 s. The next button appears only within the 3 s after that.
     */
    @Test
    public void mixingLeadsToRolling() {
        toMenu();
        tap("playbtn");
        device.waitSeconds(1.2);
        MixtureScene scene = (MixtureScene) current();
        for (String item : new String[]{"bowl", "egg", "egg1", "salt"}) {
            drag(item, (Sprite) field(scene, "kitchenaid"));
            assertFalse(item, sprite(item).isVisible());
        }
        assertTrue(shows(scene, "salt1"));
        device.waitSeconds(5.1);
        assertTrue(shows(scene, "batter2"));
        assertFalse(sprite("nxtbtn").isVisible());
        device.waitSeconds(3);
        tap("nxtbtn");
        assertTrue(current() instanceof RollingScene);
    }

    /**
     * Two rolls are needed: the first turns the dough into dough1 within 3.1 s, and the second
     * into dough3 within 4 s, hiding dough1.
     */
    @Test
    public void rollingLeadsToTheSecondMixer() throws Exception {
        toMenu();
        RollingScene scene = show(activity.getRollingScene());
        drag("rolling", (Sprite) field(scene, "dough"));
        device.waitSeconds(3.1);
        assertTrue(shows(scene, "dough1"));
        drag("rolling", (Sprite) field(scene, "dough1"));
        device.waitSeconds(4);
        assertTrue(shows(scene, "dough3"));
        assertFalse(shows(scene, "dough1"));
        tap("nxtbtn");
        assertTrue(current() instanceof MixtureScene1);
    }

    /**
     * The button is tapped twice, 3 s apart: the first tap shows the dough and the second hides
     * it. rotini2 follows 3.1 s later, with the next button still hidden for another second.
     */
    @Test
    public void secondMixerLeadsToBoiling() throws Exception {
        toMenu();
        MixtureScene1 scene = show(activity.getMixtureScene1());
        tap("button");
        assertTrue(shows(scene, "dough"));
        device.waitSeconds(3);
        tap("button");
        assertFalse(shows(scene, "dough"));
        device.waitSeconds(3.1);
        assertTrue(shows(scene, "rotini2"));
        assertFalse(sprite("nxtbtn").isVisible());
        device.waitSeconds(1);
        tap("nxtbtn");
        assertTrue(current() instanceof BoilingScene);
    }

    /**
     * After 6.2 s of heating water3 shows, and the plate dropped on the saucepan shows rotini1.
     * The second button tap hides water1, and after two tool drops and 4.1 s the stove is gone.
     */
    @Test
    public void boilingLeadsToMaking() throws Exception {
        toMenu();
        BoilingScene scene = show(activity.getBoilingScene());
        tap("button");
        device.waitSeconds(6.2);
        assertTrue(shows(scene, "water3"));
        drag("plate", (Sprite) field(scene, "saucepan"));
        assertTrue(shows(scene, "rotini1"));
        tap("button");
        assertFalse(shows(scene, "water1"));
        device.waitSeconds(1.1);
        drag("tool", (Sprite) field(scene, "water3"));
        drag("tool1", sprite("plate"));
        assertTrue(shows(scene, "rotini2"));
        device.waitSeconds(4.1);
        assertFalse(shows(scene, "stove"));
        tap("nxtbtn");
        assertTrue(current() instanceof MakingScene);
    }

    /**
     * Each of the four items dropped on the saucepan must vanish, with 2.1 s between drops. Then
     * come the fire, two stirs 3 s apart, and 8.1 s before plating, which hides plate2 within 1.5
     * s.
     */
    @Test
    public void makingLeadsToDecoration() throws Exception {
        toMenu();
        MakingScene scene = show(activity.getMakingScene());
        Sprite pan = field(scene, "saucepan");
        for (String item : new String[]{"oil", "italian", "plate", "tomatoes"}) {
            drag(item, pan);
            assertFalse(item, sprite(item).isVisible());
            device.waitSeconds(2.1);
        }
        assertTrue(shows(scene, "tomatoes1"));
        tap("button");
        assertTrue(shows(scene, "fire"));
        device.waitSeconds(1.1);
        drag("spatula", (Sprite) field(scene, "oil2"));
        device.waitSeconds(3);
        drag("spatula", (Sprite) field(scene, "oil2"));
        device.waitSeconds(8.1);
        drag("plate2", (Sprite) field(scene, "plate1"));
        assertTrue(shows(scene, "rotini2"));
        device.waitSeconds(1.5);
        assertFalse(shows(scene, "plate2"));
        tap("nxtbtn");
        assertTrue(current() instanceof DecorationScene);
    }

    @Test
    public void aDropThatMissesChangesNothingAndItemsWaitForTheirTurn() throws Exception {
        toMenu();
        tap("playbtn");
        device.waitSeconds(1.2);
        MixtureScene scene = (MixtureScene) current();
        float[] egg = centre(sprite("egg"));
        drag("egg", (Sprite) field(scene, "kitchenaid"));
        // An egg dropped before the bowl must return to its starting centre within half a pixel
        // and stay visible.
        assertArrayEquals(egg, centre(sprite("egg")), 0.5f);
        assertTrue(sprite("egg").isVisible());

        // Dropped at 700,60, away from the mixer, the bowl stays and flour1 stays hidden, so the
        // egg is still refused afterwards.
        device.drag(centre(sprite("bowl"))[0], centre(sprite("bowl"))[1], 700, 60);
        assertTrue(sprite("bowl").isVisible());
        assertFalse(shows(scene, "flour1"));
        drag("egg", (Sprite) field(scene, "kitchenaid"));
        assertTrue(sprite("egg").isVisible());
        drag("bowl", (Sprite) field(scene, "kitchenaid"));
        assertTrue(shows(scene, "flour1"));

        // In the frying scene, italian dropped before oil returns to its place, and a tap on the
        // button at this point shows no fire.
        MakingScene making = show(activity.getMakingScene());
        GameAnimatedSprite italian = sprite("italian");
        float[] before = centre(italian);
        drag("italian", (Sprite) field(making, "saucepan"));
        assertArrayEquals(before, centre(italian), 0.5f);
        assertFalse(shows(making, "italian1"));
        tap("button");
        assertFalse(shows(making, "fire"));
    }
}
