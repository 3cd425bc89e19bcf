/*
 * Stands in for Android's launcher and for the Unity side in the tests and in Start. launch builds
 * the intent and drives MainActivity to resumed. messages reads what Unity received from the
 * Robolectric log under the tag "Unity", and clear forgets it. settle runs background AsyncTask
 * work and the main-thread callbacks it posts, so that tests can check results straight after an
 * asynchronous call.
 */
package jp.torrevia.neptune;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** Plays Android's and Unity's parts for the tests and the start. */
public final class UnityHost {

    private UnityHost() {}

    /** Launches MainActivity with a deep link, or with the launcher intent when link is null. */
    public static ActivityController<MainActivity> launch(String link) {
        Intent intent = link == null
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // The explicit class lets Robolectric resolve the activity without matching any intent
        // filter.
        intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** What Unity received, one "object/method: text" line a message. */
    public static List<String> messages() {
        // Builds a new list on each call, so a list taken earlier does not change when more
        // messages arrive.
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Forgets what Unity received so far. */
    public static void clear() {
        ShadowLog.clear();
    }

    /** Lets the background tasks finish and their results reach the main thread. */
    public static void settle() {
        // Three rounds cover work that starts more work: a callback posted to the main thread may
        // queue a new task, and the next round runs that task.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Tasks run one at a time, so this one runs once those before it are done.
            final CountDownLatch done = new CountDownLatch(1);
            // A no-op queued last on the serial executor counts down only after every task queued
            // before it has finished.
            AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    done.countDown();
                }
            });
            try {
                done.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Turns an interrupt into a test failure instead of carrying on silently.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
