package jp.torrevia.neptune;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.ThreadPoolExecutor;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches MainActivity the way Android does, with Robolectric as the host.
 * Run it with: mvn -q test -Dtest=Start -Dlink='neptune://open/event?id=7'
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws InterruptedException {
        String link = System.getProperty("link");
        Intent intent = link == null || link.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);

        Robolectric.buildActivity(MainActivity.class, intent).setup();
        settle();

        NpUrlSchemeData data = NpUrlSchemeData.getInstance();
        System.out.println("urlSchemeAction: " + data.isUrlSchemeAction());
        System.out.println("scheme: " + data.getScheme());
        System.out.println("host: " + data.getHost());
        System.out.println("path: " + data.getPath());
        System.out.println("query: " + data.getQueryParamJson());
        System.out.println("guid: " + MainActivity.getGuid());
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            System.out.println("Unity: " + item.msg);
        }
    }

    /** Lets the background tasks finish and their results reach the main thread. */
    static void settle() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (pool.getActiveCount() == 0 && pool.getQueue().isEmpty()
                    && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            Thread.sleep(10);
        }
    }
}
