// The device's part for ./play (and the tests' input): it creates MainActivity under Robolectric
// on a landscape 800x480 screen, lets the device's clock run, sends touches and keys, and tells
// what the screen shows. It is no part of the game.
package com.tormetia.noodle.maker.play;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.tormetia.noodle.maker.MainActivity;
import com.tormetia.noodle.maker.R;
import com.tormetia.noodle.maker.manager.SceneManager;
import com.tormetia.noodle.maker.spritetouch.GameAnimatedSprite;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.lucasr.twowayview.TwoWayView;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Holds one activity under Robolectric, with background tasks held in a paused executor. Each
 * action ends by running queued background work and idling the main looper, so the caller sees a
 * quiet state.
 */
public class Device {
    /**
     * Robolectric qualifiers for 800 by 480 dp in landscape at mdpi, where one dp is one pixel, so
     * touch coordinates match an 800 by 480 screen.
     */
    public static final String SCREEN = "w800dp-h480dp-land-mdpi";
    /**
     * One step of the clock, about one frame at sixty frames a second.
     */
    private static final long FRAME_MS = 16;

    /**
     * AsyncTasks queue here and run only when runAll is called, so their work happens at known
     * points of the simulated clock.
     */
    private final PausedExecutorService background = new PausedExecutorService();
    private ActivityController<MainActivity> controller;
    public MainActivity activity;

    /** Creates the activity and takes it through create, start and resume. */
    public MainActivity start() {
        // Must come before the activity is built, so tasks started during create already land in
        // the paused executor.
        ShadowPausedAsyncTask.overrideExecutor(background);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        settle();
        return activity;
    }

    /** Lets S seconds pass on the device's clock, a frame at a time. */
    public void waitSeconds(double seconds) {
        // The loop advances at most one frame per turn, running queued background work before each
        // step: for 0.05 seconds the main looper idles 16, 16, 16 and then 2 ms.
        long end = SystemClock.uptimeMillis() + Math.round(seconds * 1000);
        while (SystemClock.uptimeMillis() < end) {
            background.runAll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(FRAME_MS, end - SystemClock.uptimeMillis())));
        }
        settle();
    }

    private void settle() {
        background.runAll();
        ShadowLooper.idleMainLooper();
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        // The finger stays down for 50 ms before it lifts, and the 50 ms after lets the release
        // take effect.
        waitSeconds(0.05);
        touch(MotionEvent.ACTION_UP, x, y);
        waitSeconds(0.05);
    }

    public void drag(float x1, float y1, float x2, float y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        waitSeconds(FRAME_MS / 1000.0);
        // Makes one move per 8 pixels of travel, at least one: a drag from 100,100 to 400,500
        // covers 500 pixels and gives 62 moves, the last landing on the end point.
        int steps = Math.max(1, (int) (Math.hypot(x2 - x1, y2 - y1) / 8));
        for (int i = 1; i <= steps; i++) {
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
            waitSeconds(FRAME_MS / 1000.0);
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
        waitSeconds(FRAME_MS / 1000.0);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with no meta state, and the event enters through
        // the decor view as a real touch would.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        activity.getWindow().getDecorView().dispatchTouchEvent(event);
        event.recycle();
    }

    /** A tap on entry N of the strip "list" or "items", as a user's tap reaches its item click. */
    public void pick(String strip, int position) {
        TwoWayView view = strip(strip);
        // Child views are indexed from the first visible entry: with entry 3 first on screen,
        // position 5 is child 2.
        View child = view.getChildAt(position - view.getFirstVisiblePosition());
        view.performItemClick(child, position, view.getAdapter().getItemId(position));
        settle();
    }

    public TwoWayView strip(String strip) {
        // Any name other than list selects the items strip.
        return (TwoWayView) activity.findViewById(strip.equals("list") ? R.id.list : R.id.items);
    }

    public void back() {
        // A down and then an up are sent, as a real key press delivers.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    public void pause() {
        controller.pause();
        settle();
    }

    public void resume() {
        controller.resume();
        settle();
    }

    public void stop() {
        controller.pause();
    }

    /** The sprite of the current scene or the HUD with that name, drawn or not; null if none. */
    public GameAnimatedSprite sprite(String name) {
        // The current scene is searched before the HUD, so a name in both resolves to the scene's
        // sprite.
        GameAnimatedSprite found = find(SceneManager.getInstance().getCurrentScene(), name);
        return found != null ? found : find(activity.getHud(), name);
    }

    private GameAnimatedSprite find(IEntity entity, String name) {
        GameAnimatedSprite found = null;
        // A match found deeper or later replaces an earlier one, so the last match in depth-first
        // order is returned; a null entity yields null.
        if (entity instanceof GameAnimatedSprite && name.equals(((GameAnimatedSprite) entity).getCurrentObject())) {
            found = (GameAnimatedSprite) entity;
        }
        for (int i = 0; entity != null && i < entity.getChildCount(); i++) {
            GameAnimatedSprite child = find(entity.getChildByIndex(i), name);
            if (child != null) {
                found = child;
            }
        }
        return found;
    }

    /** The sprite's rectangle on the screen: x, y, width, height. */
    public static float[] rect(Sprite sprite) {
        float[] a = sprite.convertLocalToSceneCoordinates(0, 0);
        float[] b = sprite.convertLocalToSceneCoordinates(sprite.getWidth(), sprite.getHeight());
        // Min and abs keep width and height positive even when the far corner maps above or left
        // of the near one, as with a negative scale.
        return new float[]{Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.abs(b[0] - a[0]), Math.abs(b[1] - a[1])};
    }

    public static int drawableOf(ImageView view) {
        try {
            // Reads the resource id ImageView keeps from its last setImageResource; a missing
            // field or denied access becomes IllegalStateException.
            Field resource = ImageView.class.getDeclaredField("mResource");
            resource.setAccessible(true);
            return resource.getInt(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int transparentPixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int count = 0;
        for (int pixel : pixels) {
            // Pixels are ARGB ints, so the top eight bits are alpha, and zero alpha counts as
            // transparent.
            if ((pixel >>> 24) == 0) {
                count++;
            }
        }
        return count;
    }

    /** What the screen shows, as text. */
    public String describe() {
        StringBuilder out = new StringBuilder();
        Scene scene = activity.getEngine().getScene();
        out.append("scene ").append(scene == null ? "none" : scene.getClass().getSimpleName()).append('\n');
        sprites(scene, out);
        sprites(activity.getHud(), out);
        for (String name : new String[]{"list", "items"}) {
            TwoWayView view = strip(name);
            if (view.getVisibility() != View.VISIBLE || view.getAdapter() == null) {
                continue;
            }
            out.append("strip ").append(name).append(':');
            // Only laid-out children are listed, so entries scrolled off screen do not appear.
            for (int i = 0; i < view.getChildCount(); i++) {
                View child = view.getChildAt(i);
                // First visible position plus child index gives the adapter position printed
                // before each cell's drawable name.
                out.append(' ').append(view.getFirstVisiblePosition() + i).append('=')
                        .append(activity.getResources().getResourceEntryName(drawableOf((ImageView) child.findViewById(R.id.title3))));
                if (drawableOf((ImageView) child.findViewById(R.id.lock)) == R.drawable.vg_privacy) {
                    out.append("+lock");
                }
            }
            out.append('\n');
        }
        ImageView eat = activity.getViewForEat();
        Drawable picture = eat.getDrawable();
        // Only a visible eat view holding a bitmap is described, with its size and its count of
        // fully transparent pixels.
        if (eat.getVisibility() == View.VISIBLE && picture instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) picture).getBitmap();
            out.append("eat picture ").append(bitmap.getWidth()).append('x').append(bitmap.getHeight())
                    .append(", ").append(transparentPixels(bitmap)).append(" transparent pixels\n");
        }
        // This is the latest toast shown so far, so once one has appeared it stays in every later
        // description.
        if (ShadowToast.getTextOfLatestToast() != null) {
            out.append("toast ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        // peek does not remove the intent, so a started activity keeps being reported on each
        // later describe.
        Intent started = shadowOf(activity).peekNextStartedActivity();
        if (started != null) {
            out.append("started ").append(describe(started)).append('\n');
        }
        // Reads element 0 of the activity's music array, so that array must hold at least one
        // entry.
        out.append("theme music ").append(activity.getMusic()[0].isPlaying() ? "plays" : "is paused").append('\n');
        return out.toString();
    }

    private static String describe(Intent intent) {
        StringBuilder out = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getData() != null) {
            out.append(' ').append(intent.getData());
        }
        if (intent.getType() != null) {
            out.append(" type ").append(intent.getType());
        }
        // A chooser prints its title and then the intent it wraps, described the same way.
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            out.append(" title \"").append(intent.getCharSequenceExtra(Intent.EXTRA_TITLE)).append("\" of ")
                    .append(describe((Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT)));
        } else if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                out.append(' ').append(key).append('=').append(intent.getExtras().get(key));
            }
        }
        return out.toString();
    }

    private static void sprites(IEntity entity, StringBuilder out) {
        // An invisible entity hides its whole subtree from the listing.
        if (entity == null || !entity.isVisible()) {
            return;
        }
        if (entity instanceof Sprite) {
            float[] rect = rect((Sprite) entity);
            // A sprite under half a pixel in either direction is skipped together with its
            // children, since this return comes before the child loop.
            if (rect[2] < 0.5f || rect[3] < 0.5f) {
                return;
            }
            String name = entity instanceof GameAnimatedSprite ? ((GameAnimatedSprite) entity).getCurrentObject() : null;
            out.append("  ").append(name != null ? name : entity.getClass().getSimpleName());
            if (entity instanceof AnimatedSprite) {
                out.append(" tile ").append(((AnimatedSprite) entity).getCurrentTileIndex());
            }
            out.append(String.format(" at %.0f %.0f %.0f %.0f%n", rect[0], rect[1], rect[2], rect[3]));
        }
        for (int i = 0; i < entity.getChildCount(); i++) {
            sprites(entity.getChildByIndex(i), out);
        }
    }
}
