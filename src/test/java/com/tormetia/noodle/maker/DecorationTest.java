/*
 * Drives the decoration scene by waiting past the splash, then building and showing it directly.
 * The "list" strip holds five categories and "items" holds the entries of the one picked. Tests
 * pick positions in both, then read sprite tiles and private scene fields by reflection. decorate
 * sets the shared scene field, so every test calls it first. Purchases are checked with a
 * recording billing helper and a result fed straight to the activity's listener.
 */
package com.tormetia.noodle.maker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.tormetia.noodle.maker.play.Device;
import com.tormetia.noodle.maker.scene.DecorationScene;
import com.tormetia.noodle.maker.scene.MenuScene;
import com.tormetia.noodle.maker.scene.MixtureScene;
import com.tormetia.noodle.maker.spritetouch.GameAnimatedSprite;
import com.tormetia.noodle.maker.util.IabHelper;
import com.tormetia.noodle.maker.util.IabResult;
import com.tormetia.noodle.maker.util.Purchase;

import org.junit.Test;
import org.lucasr.twowayview.TwoWayView;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The decoration scene: strips, choosing, purchases, next, eat, share, home and the back key. */
public class DecorationTest extends GameTest {
    private DecorationScene scene;

    /**
     * Reaches the scene without playing the ones before it.
     */
    private void decorate() throws Exception {
        toMenu();
        scene = show(activity.getDecorationScene());
    }

    /**
     * A missing field fails with AssertionError, and a field of another type fails with
     * ClassCastException.
     */
    private int tileOf(String field) {
        return ((GameAnimatedSprite) field(scene, field)).getCurrentTileIndex();
    }

    /**
     * Builds a fresh row from the items adapter, with no convertView to reuse, and checks its lock
     * icon; the strip must hold the category picked last.
     */
    private boolean locked(int position) {
        TwoWayView items = device.strip("items");
        View entry = items.getAdapter().getView(position, null, items);
        return Device.drawableOf((ImageView) entry.findViewById(R.id.lock)) == R.drawable.vg_privacy;
    }

    /** The file that captureImage writes under makeDirectory's folder. */
    private static File capture() {
        // Eat and share both assert that this file exists after their taps.
        return new File(Environment.getExternalStorageDirectory(), "Kids Cooking Games/Ice Popsicles Maker.png");
    }

    /** Chooses a background first, as a user does, then a meat, then taps next. */
    private void next() {
        // These are categories 0 and 3; entries 2 and 0 are free, since only positions past 5
        // carry a padlock.
        device.pick("list", 0);
        device.pick("items", 2);
        device.pick("list", 3);
        device.pick("items", 0);
        tap("nxtbtn");
    }

    @Test
    public void eachCategoryOpensItsStripWithPadlocksPastTheFreeEntries() throws Exception {
        decorate();
        assertEquals(View.VISIBLE, device.strip("list").getVisibility());
        assertEquals(5, device.strip("list").getChildCount());
        // Entry counts in list order: background, plate, fork, meat, extras.
        int[] counts = {15, 15, 15, 20, 20};
        for (int category = 0; category < counts.length; category++) {
            device.pick("list", category);
            ListAdapter items = device.strip("items").getAdapter();
            assertEquals(View.VISIBLE, device.strip("items").getVisibility());
            assertEquals(counts[category], items.getCount());
            for (int position = 0; position < items.getCount(); position++) {
                // Positions 0 to 5 are free and the rest are padlocked: of 15 backgrounds, 6 are
                // free and 9 are locked.
                assertEquals(category + "/" + position, position > 5, locked(position));
            }
        }
    }

    @Test
    public void aFreeEntryGoesOnTheDishAndToppingsDrag() throws Exception {
        decorate();
        String[] fields = {"bg", "plate", "fork", "meat", "extras"};
        int[] positions = {2, 3, 4, 5, 1};
        int[] tiles = {2, 78, 41, 57, 18};
        for (int category = 0; category < fields.length; category++) {
            device.pick("list", category);
            device.pick("items", positions[category]);
            assertEquals(fields[category], tiles[category], tileOf(fields[category]));
            assertEquals(View.INVISIBLE, device.strip("items").getVisibility());
        }
        // A free fork leaves fork1 hidden; the locked pick in the purchase test shows it.
        assertFalse(((GameAnimatedSprite) field(scene, "fork1")).isVisible());
        float[][] to = {{600, 250}, {150, 400}};
        String[] toppings = {"meat", "extras"};
        for (int i = 0; i < toppings.length; i++) {
            float[] from = centre(sprite(toppings[i]));
            device.drag(from[0], from[1], to[i][0], to[i][1]);
            // Each dragged topping must centre on its target within half a pixel.
            assertArrayEquals(to[i], centre(sprite(toppings[i])), 0.5f);
        }
    }

    @Test
    public void lockedEntriesBuyTheirSetAndApplyOnlyOnceBought() throws Exception {
        decorate();
        final List<String> flows = new ArrayList<String>();
        // Logs each request as "sku requestCode", then hands on to the real flow.
        activity.mHelper = new IabHelper(activity, "") {
            @Override
            public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                           OnIabPurchaseFinishedListener listener, String extraData) {
                flows.add(sku + " " + requestCode);
                super.launchPurchaseFlow(act, sku, requestCode, listener, extraData);
            }
        };
        // For each category, tap locked entry 6 and reopen the category; entry 6 must still be
        // padlocked.
        for (int category = 0; category < 5; category++) {
            device.pick("list", category);
            device.pick("items", 6);
            device.pick("list", category);
            assertTrue(locked(6));
        }
        assertEquals("[backgrounds_locked 1001, plates_locked 1004, fork_locked 1005, meat_locked 1003, "
                + "extras_locked 1002]", flows.toString());
        // What the locked picks alone leave: background tile 15, plate tile 73, fork1 shown,
        // arraylist empty.
        assertEquals(15, tileOf("bg"));
        assertEquals(73, tileOf("plate"));
        assertTrue(((GameAnimatedSprite) field(scene, "fork1")).isVisible());
        assertEquals(0, ((List<?>) field(scene, "arraylist")).size());

        // Response 0 is success; delivering it directly skips any billing round trip.
        activity.mPurchaseFinishedListener.onIabPurchaseFinished(new IabResult(0, "bought"),
                new Purchase(activity.backgrounds_locked));
        assertTrue(activity.getPurchased(activity.backgrounds_locked));
        device.pick("list", 0);
        assertFalse(locked(6));
        device.pick("items", 7);
        assertEquals(7, tileOf("bg"));
        device.pick("list", 1);
        // Plates stay locked: buying one set opens only its own category.
        assertTrue(locked(6));
    }

    @Test
    public void nextShowsEatHomeShareAndHoldsTheToppings() throws Exception {
        decorate();
        next();
        // After next, only eat, home and share show; next shrinks to 0 and the categories hide.
        for (String button : new String[]{"eatbtn", "hbtn", "sbtn"}) {
            assertEquals(button, 1, sprite(button).getScaleX(), 0);
        }
        assertEquals(0, sprite("nxtbtn").getScaleX(), 0);
        assertEquals(View.INVISIBLE, device.strip("list").getVisibility());
        float[] meat = centre(sprite("meat"));
        device.drag(meat[0], meat[1], 150, 400);
        // Toppings stop following drags once next is tapped.
        assertArrayEquals(meat, centre(sprite("meat")), 0.5f);
    }

    @Test
    public void eatShowsTheCaptureAndEachTouchBitesARoundHole() throws Exception {
        decorate();
        next();
        tap("eatbtn");
        File capture = capture();
        assertTrue(capture.exists());
        assertEquals("Now Start Eats", ShadowToast.getTextOfLatestToast());
        assertFalse(sprite("meat").isVisible());
        assertFalse(sprite("rotini").isVisible());
        ImageView eat = activity.getViewForEat();
        assertEquals(View.VISIBLE, eat.getVisibility());

        device.tap(400, 300);
        Bitmap bitten = ((BitmapDrawable) eat.getDrawable()).getBitmap();
        assertEquals(800, bitten.getWidth());
        // Alpha is the top byte, read by the unsigned shift. The tap point and 25 px right of it
        // are clear, while 40 px right and the far corner stay opaque, so the radius lies between
        // 25 and 40.
        assertEquals(0, bitten.getPixel(400, 300) >>> 24);
        assertEquals(0, bitten.getPixel(425, 300) >>> 24);
        assertEquals(255, bitten.getPixel(440, 300) >>> 24);
        assertEquals(255, bitten.getPixel(10, 10) >>> 24);
        int hole = Device.transparentPixels(bitten);
        // Expected area is π × 33.28² ≈ 3479.5 pixels, within 150.
        assertEquals(Math.PI * 33.28 * 33.28, hole, 150);
        device.tap(100, 100);
        // The second tap is about 361 px from the first, so the holes do not overlap and the count
        // doubles, within 4.
        assertEquals(2 * hole, Device.transparentPixels(((BitmapDrawable) eat.getDrawable()).getBitmap()), 4);
    }

    @Test
    public void shareSendsTheCaptureThroughAChooser() throws Exception {
        decorate();
        next();
        tap("sbtn");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Picture Share", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        File capture = capture();
        // The stream is the same file the eat test checks.
        assertEquals(Uri.fromFile(capture), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(capture.exists());
        // A second tap must start another chooser.
        tap("sbtn");
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void homeLeadsBackToAWorkingMenu() throws Exception {
        decorate();
        next();
        tap("hbtn");
        assertTrue(current() instanceof MenuScene);
        // Gives the menu the same settling time that show allows before play is tapped.
        device.waitSeconds(1.2);
        tap("playbtn");
        assertTrue(current() instanceof MixtureScene);
    }

    @Test
    public void backHidesStripsAndPictureAndYesLeadsToTheMenu() throws Exception {
        decorate();
        next();
        tap("eatbtn");
        // Back hides the eat picture and the strips at once; the exit dialog is at full scale half
        // a second later.
        device.back();
        assertEquals(View.INVISIBLE, activity.getViewForEat().getVisibility());
        assertEquals(View.INVISIBLE, device.strip("list").getVisibility());
        device.waitSeconds(0.5);
        assertEquals(1, ((GameAnimatedSprite) field(scene, "dialog")).getScaleX(), 0);
        tap("yesButton");
        assertTrue(current() instanceof MenuScene);
    }
}
