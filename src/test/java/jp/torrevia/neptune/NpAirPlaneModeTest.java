/*
 * Checks that NpAirPlaneMode reads the airplane setting, registers its receiver once, and passes
 * changes on to Unity. The singleton lasts across tests, so @After turns the receiver off and
 * clears any pending switch flag. A change that arrives while the activity is resumed is sent as a
 * Unity message. While the activity is paused, the change only sets a switching flag, and reading
 * that flag clears it.
 */
package jp.torrevia.neptune;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.util.Arrays;

import jp.torrevia.neptune.receiver.NpAirPlaneModeReciever;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NpAirPlaneModeTest {

    private final NpAirPlaneMode airPlaneMode = NpAirPlaneMode.getInstance();

    @After
    public void disable() {
        airPlaneMode.setAirPlaneModeRecieverEnable(false);
        // The return value is ignored; reading it clears a switching flag left over from a paused
        // test.
        airPlaneMode.getAirPlanModeSwitching();
    }

    @Test
    public void modeIsReadFromTheSetting() {
        MainActivity activity = UnityHost.launch(null).get();
        Settings.Global.putInt(activity.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        // The mode is read from Settings.Global each time it is asked for, not stored in a cache.
        assertTrue(airPlaneMode.getAirPlaneMode());
        Settings.Global.putInt(activity.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
        assertFalse(airPlaneMode.getAirPlaneMode());
    }

    @Test
    public void receiverIsRegisteredOnceAndUnregistered() {
        MainActivity activity = UnityHost.launch(null).get();
        airPlaneMode.setAirPlaneModeRecieverEnable(true);
        // Enabling twice must not register a second receiver.
        airPlaneMode.setAirPlaneModeRecieverEnable(true);
        assertEquals(1, registered(activity));

        airPlaneMode.setAirPlaneModeRecieverEnable(false);
        assertEquals(0, registered(activity));
    }

    private static int registered(MainActivity activity) {
        int count = 0;
        for (ShadowApplication.Wrapper wrapper : shadowOf(activity.getApplication()).getRegisteredReceivers()) {
            // Counts only this app's airplane receiver, leaving out receivers that other code
            // registers on the application.
            if (wrapper.getBroadcastReceiver() instanceof NpAirPlaneModeReciever) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void changeReachesUnityOrWaitsWhileHidden() {
        ActivityController<MainActivity> controller = UnityHost.launch(null);
        airPlaneMode.setAirPlaneModeRecieverEnable(true);

        // While the activity is resumed, each change produces one Unity message carrying the new
        // state.
        switched(controller.get(), true);
        switched(controller.get(), false);
        assertEquals(Arrays.asList(
                "Neptune.Common.NpAirPlaneModeSingleton/OnAirPlaneModeChanged: true",
                "Neptune.Common.NpAirPlaneModeSingleton/OnAirPlaneModeChanged: false"), UnityHost.messages());
        // A change handled while resumed leaves no pending switch.
        assertFalse(airPlaneMode.getAirPlanModeSwitching());

        controller.pause();
        switched(controller.get(), true);
        // While paused, the change sends no message, so the count stays at the two from before.
        assertEquals(2, UnityHost.messages().size());
        assertTrue(airPlaneMode.getAirPlanModeSwitching());
        // The first read returns true and clears the flag, so a second read returns false.
        assertFalse(airPlaneMode.getAirPlanModeSwitching());
    }

    private static void switched(MainActivity activity, boolean state) {
        // The receiver reads the new state from the "state" boolean extra; idling the looper
        // delivers the broadcast.
        activity.sendBroadcast(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED).putExtra("state", state));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
