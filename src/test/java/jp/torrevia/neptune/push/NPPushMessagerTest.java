/*
 * Checks NPPushMessager end to end: its notification channel, device token delivery, scheduling
 * and cancelling of local alarms, and turning an alarm or a push into a notification or a dialog.
 * Each test starts a fresh activity and calls init with the Unity object name "Push", which is why
 * token messages begin with "Push/". Stored request codes outlive a test, so @After cancels them
 * all. Pushes are delivered as a broadcast followed by a direct call to onHandleIntent on
 * GCMIntentService, because Robolectric only records that the service was started.
 */
package jp.torrevia.neptune.push;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import jp.torrevia.neptune.MainActivity;
import jp.torrevia.neptune.UnityHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NPPushMessagerTest {

    private MainActivity activity;
    private ShadowAlarmManager alarms;
    private NotificationManager notifications;

    @Before
    public void launch() {
        activity = UnityHost.launch(null).get();
        alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Runs before every test; later calls such as getDeviceToken rely on the object name and
        // sender given here.
        NPPushMessager.init("Push", "sender", activity);
        idle();
    }

    @After
    public void forgetRegistrations() {
        // Registered request codes are kept across tests, so all of them are cleared here.
        NPPushMessager.cancelAllNotification(activity);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initCreatesTheChannel() {
        assertNotNull(notifications.getNotificationChannel(NeptuneConstants.CHANNEL_ID));
    }

    @Test
    public void deviceTokenIsSentAndThenCached() {
        NPPushMessager.getDeviceToken("OnToken", "OnError", activity);
        // Asking twice must produce two messages with the same token.
        NPPushMessager.getDeviceToken("OnToken", "OnError", activity);
        idle();

        String token = FirebaseInstanceId.getInstance().getToken();
        assertEquals(Arrays.asList("Push/OnToken: " + token, "Push/OnToken: " + token), UnityHost.messages());
    }

    @Test
    public void localMessageSchedulesOnceOrRepeating() {
        long before = System.currentTimeMillis();
        NPPushMessager.sendLocalMessage("Come back", 60, activity);
        idle();
        ShadowAlarmManager.ScheduledAlarm once = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, once.getType());
        // A delay of 60 seconds puts the trigger between the time before the call plus 60,000 ms
        // and the current time plus 60,000 ms.
        assertTrue(once.getTriggerAtMs() >= before + 60000
                && once.getTriggerAtMs() <= System.currentTimeMillis() + 60000);
        // An interval of 0 means a one-shot alarm.
        assertEquals(0, once.getIntervalMs());

        NPPushMessager.sendLocalMessage(NeptuneConstants.LOCAL_NOTIFICATION_INTERVAL_HOUR, "Hourly", 60, activity);
        idle();
        ShadowAlarmManager.ScheduledAlarm repeating = alarms.getNextScheduledAlarm();
        // The hourly constant gives a repeat interval of 3,600,000 ms, scheduled with the inexact
        // heuristic window.
        assertEquals(60 * 60 * 1000, repeating.getIntervalMs());
        assertEquals(ShadowAlarmManager.WINDOW_HEURISTIC, repeating.getWindowLengthMs());
    }

    @Test
    public void registeredCodesAreListedAndCancelled() {
        NPPushMessager.sendLocalMessageRequestCode(3, "three", 60, activity);
        NPPushMessager.sendLocalMessageRequestCode(7, "seven", 120, activity);
        idle();
        assertEquals(new HashSet<String>(Arrays.asList("3", "7")),
                new HashSet<String>(Arrays.asList(NPPushMessager.getRegisterNotification(activity).split(","))));
        assertEquals(2, alarms.getScheduledAlarms().size());

        NPPushMessager.cancelNotification(activity, 3);
        idle();
        assertEquals("7", NPPushMessager.getRegisterNotification(activity));
        List<ShadowAlarmManager.ScheduledAlarm> left = alarms.getScheduledAlarms();
        assertEquals(1, left.size());
        // The remaining alarm's intent carries the request code as the string extra "id", which
        // shows that the right alarm was cancelled.
        assertEquals("7", shadowOf(left.get(0).operation).getSavedIntent().getStringExtra("id"));

        NPPushMessager.cancelAllNotification(activity);
        idle();
        // Once everything is cancelled, the list comes back as an empty string.
        assertEquals("", NPPushMessager.getRegisterNotification(activity));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void firedAlarmPostsTheNotification() {
        NPPushMessager.sendLocalMessageRequestCode(3, "Your stamina is full", 60, activity);
        idle();

        Intent fired = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        // Dropping the meta-data shows that the notification is built even when the manifest has
        // no meta-data.
        dropMetaData();
        // Sends the alarm's own intent, as AlarmManager would when the time comes.
        activity.sendBroadcast(fired);
        idle();

        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Your stamina is full", shadowOf(posted.get(0)).getContentText().toString());
        assertEquals(activity.getString(R.string.app_name), shadowOf(posted.get(0)).getContentTitle().toString());
        // A fired alarm removes its code from the registered list.
        assertEquals("", NPPushMessager.getRegisterNotification(activity));
    }

    @Test
    public void pushBecomesANotification() {
        receivePush("New event!");

        // Every push uses one fixed notification id, so a second push replaces the first.
        Notification posted = shadowOf(notifications).getNotification(GCMIntentService.NOTIFICATION_ID);
        assertEquals("New event!", shadowOf(posted).getContentText().toString());

        dropMetaData();
        receivePush("Another event!");
        posted = shadowOf(notifications).getNotification(GCMIntentService.NOTIFICATION_ID);
        assertEquals("Another event!", shadowOf(posted).getContentText().toString());
    }

    /** Makes the app look like one whose manifest has no meta-data at all. */
    private void dropMetaData() {
        // Setting the meta-data to null makes any code that reads it take its no-meta-data path.
        shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = null;
    }

    @Test
    public void pushWithTheScreenOffOpensTheDialog() {
        // Turns the dialog mode on so that a push arriving with the screen off opens
        // PushDialogActivity instead of a notification.
        NPPushMessager.dialogPush(activity, true);
        idle();
        shadowOf((PowerManager) activity.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);

        receivePush("New event!");

        // With the screen off and dialog mode on, no notification is posted.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(PushDialogActivity.class.getName(), started.getComponent().getClassName());
        PushDialogActivity dialog = Robolectric.buildActivity(PushDialogActivity.class, started).setup().get();
        assertEquals("New event!", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        assertEquals(activity.getString(R.string.app_name),
                ((TextView) dialog.findViewById(R.id.appname)).getText().toString());

        // The positive button finishes the dialog and starts MainActivity.
        dialog.findViewById(R.id.positive_button).performClick();
        assertTrue(dialog.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());
        // Turns dialog mode off so that it does not carry over into other tests.
        NPPushMessager.dialogPush(activity, false);
        idle();
    }

    /** Delivers a push as Android does: the broadcast, then the service it starts. */
    private void receivePush(String message) {
        // Setting the package limits the broadcast to this app's receiver, which starts
        // GCMIntentService with the extras.
        activity.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .setPackage(activity.getPackageName()).putExtra("message", message));
        idle();
        Intent work = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(GCMIntentService.class.getName(), work.getComponent().getClassName());
        // Robolectric only records a started service, so the test creates it and calls
        // onHandleIntent with the same intent itself.
        Robolectric.buildService(GCMIntentService.class, work).create().get().onHandleIntent(work);
    }
}
