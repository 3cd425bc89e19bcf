/*
 * Checks UserSystemSettings readings against the same values read directly from the platform:
 * auto-rotation, and free bytes on the data directory, on an arbitrary path and on external
 * storage.
 */
package com.torlenex.android.plugin.usersystemsettings;

import android.os.Environment;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import jp.torrevia.neptune.MainActivity;
import jp.torrevia.neptune.UnityHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserSystemSettingsTest {

    @Test
    public void rotationIsOnOnlyForOne() {
        MainActivity activity = UnityHost.launch(null).get();
        // Before any value is written, rotation reads as off; only the value 1 turns it on.
        assertFalse(UserSystemSettings.GetAccelerometerRotation());

        Settings.System.putInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        assertTrue(UserSystemSettings.GetAccelerometerRotation());

        Settings.System.putInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        assertFalse(UserSystemSettings.GetAccelerometerRotation());
    }

    @Test
    public void freeSpaceInBytes() {
        UnityHost.launch(null);
        assertEquals(Environment.getDataDirectory().getFreeSpace(), UserSystemSettings.GetDeviceFreeSpace());
        // The JVM temp directory serves as an existing path that any test host has.
        String cache = System.getProperty("java.io.tmpdir");
        assertEquals(new java.io.File(cache).getFreeSpace(), UserSystemSettings.GetFreeSpace(cache));

        // Read-only media still counts as present and reports its free space; only removed media
        // gives -1.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        assertEquals(Environment.getExternalStorageDirectory().getFreeSpace(), UserSystemSettings.GetSDCardFreeSpace());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertEquals(-1, UserSystemSettings.GetSDCardFreeSpace());
    }
}
