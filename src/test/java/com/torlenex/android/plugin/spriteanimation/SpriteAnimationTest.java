/*
 * Drives the SpriteAnimation plug-in through its static setters and checks the overlay it adds to
 * the window manager. The tests cover which frame bitmap shows, its padding and gravity, scaling,
 * and what happens when images are absent, cleared or fail to load. Because the plug-in's settings
 * are static, setup resets the cached objects, images, sizes and gravity. Teardown stops the run
 * and restores the 1000 ms interval, and tests that change the left padding set it back to 0
 * themselves. Frames are told apart by width: the assertions show anim/frame1.png as 20 pixels
 * wide and anim/frame2.png as 40.
 */
package com.torlenex.android.plugin.spriteanimation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;

import jp.torrevia.neptune.MainActivity;
import jp.torrevia.neptune.UnityHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SpriteAnimationTest {

    private MainActivity activity;

    @Before
    public void launch() throws Exception {
        activity = UnityHost.launch(null).get();
        // The plug-in keeps the first activity it sees and its view; each test has new ones.
        for (String name : new String[] {"activity", "imageView"}) {
            Field cached = SpriteAnimation.class.getDeclaredField(name);
            cached.setAccessible(true);
            cached.set(null, null);
        }
        // Without this reset, images, sizes and gravity would carry over from the previous test.
        SpriteAnimation.ClearImage();
        SpriteAnimation.SetImageWidth(0);
        SpriteAnimation.SetImageHeight(0);
        SpriteAnimation.ResetGravity();
    }

    @After
    public void stop() {
        SpriteAnimation.Stop();
        // Lets the overlay removal posted by Stop run before the next test.
        idle();
        // Restores the interval, because some tests shorten it to 20 ms.
        SpriteAnimation.SetAnimeIntervalMiliSec(1000);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The overlay's image view, or null while no overlay is shown. */
    private ImageView overlay() {
        // Looks through every view added to the window manager and recognises the overlay by its
        // shape: a LinearLayout whose first child is an ImageView.
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) {
            if (view instanceof LinearLayout && ((LinearLayout) view).getChildAt(0) instanceof ImageView) {
                return (ImageView) ((LinearLayout) view).getChildAt(0);
            }
        }
        return null;
    }

    private static Bitmap frame(ImageView view) {
        // Assumes the shown drawable is a BitmapDrawable, because each frame's size is read from
        // its bitmap.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Waits for the timer to turn to a frame of the given width. */
    private Bitmap nextFrame(ImageView view, int width) throws InterruptedException {
        // Polls at most 200 times at 10 ms intervals, about 2 seconds, draining the main looper
        // each time so that timer-posted frame changes are applied. On timeout it returns whatever
        // frame is showing, and the caller's assertion then fails.
        for (int i = 0; i < 200 && frame(view).getWidth() != width; i++) {
            Thread.sleep(10);
            idle();
        }
        return frame(view);
    }

    @Test
    public void startShowsTheFirstFrameThenTheNextAndStopRemovesThem() throws InterruptedException {
        SpriteAnimation.SetImage("anim/frame1.png");
        SpriteAnimation.SetImage("anim/frame2.png");
        SpriteAnimation.SetPaddingLeft(5);
        SpriteAnimation.SetGravity("CENTER");

        // A 1000 ms interval keeps the first frame on screen long enough to check it before any
        // switch.
        SpriteAnimation.SetAnimeIntervalMiliSec(1000);
        SpriteAnimation.Start();
        idle();
        ImageView view = overlay();
        assertNotNull(view);
        assertEquals(20, frame(view).getWidth());
        assertEquals(5, view.getPaddingLeft());
        assertEquals(Gravity.CENTER, ((LinearLayout) view.getParent()).getGravity());
        SpriteAnimation.Stop();
        idle();
        // Stop removes the overlay, so the second Start begins from nothing.
        assertNull(overlay());

        // With 20 ms frames, the view should move to frame2 (width 40) and then wrap back to
        // frame1 (width 20).
        SpriteAnimation.SetAnimeIntervalMiliSec(20);
        SpriteAnimation.Start();
        idle();
        view = overlay();
        assertEquals(40, nextFrame(view, 40).getWidth());
        assertEquals(20, nextFrame(view, 20).getWidth());
        // Padding is static plug-in state, so it is reset here for later tests.
        SpriteAnimation.SetPaddingLeft(0);
    }

    @Test
    public void settingsChangedBetweenRunsApplyOnTheNextStart() throws InterruptedException {
        SpriteAnimation.SetImage("anim/frame1.png");
        SpriteAnimation.SetImage("anim/frame2.png");
        SpriteAnimation.Start();
        idle();
        SpriteAnimation.Stop();
        idle();

        // Gravity set while the animation is stopped must be used by the next Start.
        SpriteAnimation.SetGravity("CENTER");
        SpriteAnimation.Start();
        idle();
        assertEquals(Gravity.CENTER, ((LinearLayout) overlay().getParent()).getGravity());
        SpriteAnimation.Stop();
        idle();

        // Padding and interval changed while stopped take effect on the next run; a width of 40
        // shows that frame2 comes up at the new pace.
        SpriteAnimation.SetPaddingLeft(5);
        SpriteAnimation.SetAnimeIntervalMiliSec(20);
        SpriteAnimation.Start();
        idle();
        ImageView view = overlay();
        assertEquals(5, view.getPaddingLeft());
        assertEquals(40, nextFrame(view, 40).getWidth());
        SpriteAnimation.SetPaddingLeft(0);
    }

    @Test
    public void imagesChangedWhileRunningLeaveTheUiThreadWorking() throws InterruptedException {
        // Started with no images, nothing is shown, even once an image comes.
        SpriteAnimation.SetAnimeIntervalMiliSec(20);
        SpriteAnimation.Start();
        idle();
        SpriteAnimation.SetImage("anim/frame1.png");
        // 100 ms is about five ticks of the 20 ms interval.
        Thread.sleep(100);
        idle();
        assertNull(overlay());
        SpriteAnimation.Stop();
        idle();

        // Frame changes still waiting for the UI thread when the list is cleared.
        SpriteAnimation.SetImage("anim/frame2.png");
        SpriteAnimation.Start();
        idle();
        Thread.sleep(100);
        SpriteAnimation.ClearImage();
        // The queued changes now run against an empty list, and the overlay must still be there
        // afterwards.
        idle();
        assertNotNull(overlay());
    }

    @Test
    public void sizeSetBeforeTheFirstImageTakesTheOtherFromThatImage() {
        SpriteAnimation.SetImageHeight(20);
        // Height 20 is set while width stays 0, so the width comes from the image: frame1 is 20
        // wide, giving 20x20.
        SpriteAnimation.SetImage("anim/frame1.png");

        SpriteAnimation.Start();
        idle();
        assertEquals(20, frame(overlay()).getWidth());
        assertEquals(20, frame(overlay()).getHeight());
    }

    @Test
    public void sizesScaleTheFrames() throws InterruptedException {
        SpriteAnimation.SetImage("anim/frame1.png");
        // The width applies only to images added after it. frame1 keeps 20 wide and 10 high, and
        // frame2 is added at 40 wide; both show 10 high.
        SpriteAnimation.SetImageWidth(40);
        SpriteAnimation.SetImage("anim/frame2.png");
        SpriteAnimation.SetAnimeIntervalMiliSec(20);

        SpriteAnimation.Start();
        idle();
        ImageView view = overlay();
        assertEquals(10, nextFrame(view, 20).getHeight());
        assertEquals(10, nextFrame(view, 40).getHeight());
        SpriteAnimation.Stop();
        idle();

        // Every frame is scaled by what turns the first one into 40x10.
        SpriteAnimation.ResizeImage();
        SpriteAnimation.Start();
        idle();
        view = overlay();
        assertEquals(40, nextFrame(view, 40).getWidth());
        assertEquals(80, nextFrame(view, 80).getWidth());
    }

    @Test
    public void clearedImagesShowNothing() {
        SpriteAnimation.SetImage("anim/frame1.png");
        // Clearing right after adding leaves nothing to show, so Start adds no overlay.
        SpriteAnimation.ClearImage();

        SpriteAnimation.Start();
        idle();
        assertNull(overlay());
    }

    @Test
    public void missingAssetShowsAToast() {
        SpriteAnimation.SetImage("anim/missing.png");
        // Drained so that the toast for the failed load has appeared; its text must name the path
        // that was asked for.
        idle();

        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("anim/missing.png"));
        SpriteAnimation.Start();
        idle();
        assertNull(overlay());
    }
}
