/*
 * Static entry points marked @NPCallable, each forwarding to one shared PushMessagerController.
 * Most calls are queued on the activity's UI thread with runOnUiThread, so they return before the
 * work is done and run in the order they were posted. init must come first. It stores the callback
 * object name, sender id and activity that getDeviceToken relies on. On Android 8.0+ it also
 * registers the channel that local notifications use.
 */
package jp.torrevia.neptune.push;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import jp.torrevia.neptune.NPCallable;

public class NPPushMessager {

    /**
     * This single instance holds state across all calls, so every entry point shares one activity
     * and one callback target.
     */
    static public PushMessagerController mPushMessagerController = new PushMessagerController();

    @NPCallable
    static public void init(final String callBackReceiveObjName,final String senderId,final Activity activity) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPushMessagerController.init(callBackReceiveObjName, senderId, activity);
            }
        });
        // Channel creation runs at once on the caller's thread, while the controller's init above
        // is only queued.
        NotificationManager mNotificationManager = (NotificationManager)activity. getSystemService(Context.NOTIFICATION_SERVICE);
        //Android8.0以上の場合は
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            CharSequence name = "プッシュ通知";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // The id is the same CHANNEL_ID that LocalPushReceiver gives its builder; the channel
            // uses default importance, lights, and content visible on the lock screen.
            NotificationChannel mChannel = new NotificationChannel(NeptuneConstants.CHANNEL_ID, name, importance);
            mChannel.enableLights(true);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mNotificationManager.createNotificationChannel(mChannel);
        }
    }

    @NPCallable
    static public void getDeviceToken(
            final String getDeviceActionName,
            final String errorActionName,
            final Activity activity) {
        // The action names are set on the calling thread before the request is queued, so the
        // queued getDeviceToken already sees them.
        mPushMessagerController.getDeviceActionName = getDeviceActionName;
        mPushMessagerController.errorActionName = errorActionName;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPushMessagerController.getDeviceToken();
            }
        });

    }

    @NPCallable
    static public void sendLocalMessage(
            final String msg,
            final int second,
            final Activity activity) {
        // Without a type, the message becomes a one-shot alarm with no repeat.
        sendLocalMessage(NeptuneConstants.LOCAL_NOTIFICATION_INTERVAL_NONE,msg,second,activity);

    }
    @NPCallable
    static public void sendLocalMessage(
            final int type,
            final String msg,
            final int second,
            final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPushMessagerController.sendLocalMessage(
                        type,msg,second,activity);
            }
        });
    }

    @NPCallable
    static public void sendLocalMessageRequestCode(
            final int requestCode,final String msg,final int second,final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPushMessagerController.sendLocalMessageRequestCode(requestCode,msg,second,activity);

            }
        });

    }

    @NPCallable
    static public void cancelAllNotification(final Activity activity) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPushMessagerController.cancelAllNotification(activity);
            }
        });

    }

    @NPCallable
    static public void cancelNotification(final Activity activity,final int requestCode) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPushMessagerController.cancelNotification(activity, requestCode);
            }
        });

    }

    @NPCallable
    static public String getRegisterNotification(final Activity activity) {
        // This call is not queued: it reads the preferences and returns the comma-joined request
        // codes synchronously on the caller's thread.
        return mPushMessagerController.getRegisterNotification(activity);
    }

    @NPCallable
    static public void dialogPush(final Activity activity,final boolean isDialogPush) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Persists the flag that GCMIntentService checks on every incoming push.
                mPushMessagerController.dialogPush(activity, isDialogPush);
            }
        });
    }

}
