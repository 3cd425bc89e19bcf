/*
 * Checks that NpGetMemory converts system, heap and process memory figures from bytes into KiB.
 * Robolectric does not supply process memory info, so a custom ActivityManager shadow reports a
 * fixed Dalvik PSS of 5000. Fixed ActivityManager.MemoryInfo values give exact expected results;
 * heap figures come from the live JVM, so only their ranges are checked.
 */
package jp.torrevia.neptune;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NpGetMemoryTest.ProcessMemory.class)
public class NpGetMemoryTest {

    /** The device's part that Robolectric leaves out: this process uses 5000 KiB. */
    @Implements(ActivityManager.class)
    public static class ProcessMemory extends ShadowActivityManager {
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo info = new Debug.MemoryInfo();
            info.dalvikPss = 5000;
            return new Debug.MemoryInfo[] {info};
        }
    }

    @Test
    public void figuresAreInKibibytes() {
        MainActivity activity = UnityHost.launch(null).get();
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // 268,435,456 bytes divided by 1024 gives 262,144 KiB; 67,108,864 gives 65,536.
        info.availMem = 268435456L;
        info.threshold = 67108864L;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);

        assertEquals(262144, NpGetMemory.getSystemAvailMem(activity));
        assertEquals(65536, NpGetMemory.getSystemThreshold(activity));
        assertEquals((int) (Runtime.getRuntime().maxMemory() / 1024L), NpGetMemory.getDalvikHeepMaxMemory());

        int total = NpGetMemory.getHeepTotalMemory();
        int used = NpGetMemory.getHeepUsedMemory();
        int free = NpGetMemory.getHeepFreeMemory();
        // Used and free heap must each be positive and smaller than total, because used plus free
        // makes up the total.
        assertTrue(used > 0 && free > 0 && used < total && free < total);
        int use = NpGetMemory.getMemoryUse(activity);
        // The process figure adds something to the 5000 KiB Dalvik PSS, and that addition is
        // bounded above by the total heap.
        assertTrue(use > 5000 && use <= 5000 + total);
    }
}
