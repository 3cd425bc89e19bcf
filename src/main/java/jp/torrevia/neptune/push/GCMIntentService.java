/*
 * Turns an incoming remote push into either a status-bar notification or a full
 * PushDialogActivity. The push arrives as an intent whose extras carry the text under "message".
 * onHandleIntent picks the route. The stored "dialogPush" preference or a per-message
 * "forceDialogPush" extra asks for a dialog, but the dialog is shown only while the screen is off;
 * otherwise sendNotification builds and posts the notification. Both routes end in
 * completeWakefulIntent, so the wake lock held for this intent is released either way.
 */
package jp.torrevia.neptune.push;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

/**
 * this class  render push notification.
 */
public class GCMIntentService extends IntentService {
    /**
     * Every remote push is posted under id 1, so a new message replaces the one still showing
     * instead of stacking.
     */
    public static final int NOTIFICATION_ID = 1;
    public static final String TAG = GCMIntentService.class.getSimpleName();

    public GCMIntentService(){
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // This is the same file and key that PushMessagerController.dialogPush writes; an absent
        // value means the user never turned dialog pushes on, so it reads as false.
        SharedPreferences prefs = getSharedPreferences("pushPrefs",
                Context.MODE_PRIVATE);
        boolean isDialogPush = prefs.getBoolean("dialogPush", false);
        Log.i(TAG, "onHandleIntent");
        // 通知動作を行う
        Bundle extras = intent.getExtras();
        String message = extras.getString("message");
        boolean isForceDialogPush = false;
        // The flag arrives as a string, and Boolean.valueOf gives true only for "true" in any
        // letter case, so "1", "yes" or null all give false.
        if(extras.containsKey("forceDialogPush")){
            String forceDialogPushSt = extras.getString("forceDialogPush");
            isForceDialogPush = Boolean.valueOf(forceDialogPushSt);
        }

        if( isDialogPush || isForceDialogPush ){
            // 画面がオフのときはダイアログで通知する
            PowerManager pm =  (PowerManager) getSystemService(Context.POWER_SERVICE);
            boolean isScreenOn;
            // From API 21 isInteractive takes over from isScreenOn; either reports whether the
            // device is awake for the user, which decides between notification and dialog.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                isScreenOn = pm.isInteractive();
            } else{
                isScreenOn = pm.isScreenOn();
            }
            // With the screen on, even a dialog push is shown as an ordinary notification, exactly
            // as in the non-dialog branch.
            if( isScreenOn ){

                sendNotification(message);
                Log.i(TAG, "Received: " + extras.toString());
            } else{

                // With the screen off, the whole extras bundle goes to PushDialogActivity and no
                // notification is posted. FLAG_ACTIVITY_NEW_TASK is required because a service
                // context starts the activity.
                Intent dialogIntent = new Intent(getApplicationContext(),
                        PushDialogActivity.class);
                dialogIntent.putExtras(extras);
                dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getApplicationContext().startActivity(dialogIntent);
            }
        }else {
            sendNotification(message);
            Log.i(TAG, "Received: " + extras.toString());
        }
        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GCMBroadcastReceiver.completeWakefulIntent(intent);
    }

    // Put the message into a notification and post it.
    private void sendNotification(String msg) {
        // Resources are looked up by name at run time with getIdentifier, which returns 0 when the
        // name is absent. Tapping the notification reopens the app's launcher activity and
        // dismisses the notification.
        Context context=getApplicationContext();

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String packageName = context.getPackageName();

        PackageManager pm = context.getPackageManager();
        Intent startIntent = pm.getLaunchIntentForPackage(packageName);
        // CLEAR_TOP together with SINGLE_TOP brings an already running launcher activity to the
        // front and hands it the intent, rather than starting a second copy.
        startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, startIntent, 0);

        int notificationIcon;
        // "notification_icon" is optional; when it is missing (id 0) the app icon is used as the
        // small icon.
        int icon =context.getResources().getIdentifier("notification_icon", "drawable", packageName);
        if(icon != 0){
            notificationIcon = icon;
        }else{
            notificationIcon = context.getResources().getIdentifier("app_icon", "drawable", packageName);
        }

        icon = context.getResources().getIdentifier("app_icon", "drawable", packageName);
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), icon);

        icon = context.getResources().getIdentifier("app_name", "string", packageName);
        String title = context.getString(icon);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        // smallIconをつけるか
        boolean useSmallIcon = false;
        boolean setTickerTitle = false;
        try {
            ApplicationInfo appliInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // getBoolean returns false for an absent key, and a manifest without any meta-data gives
            // no bundle, so both options default to off.
            if (appliInfo.metaData != null) {
                useSmallIcon = appliInfo.metaData.getBoolean("useSmallIcon");
                setTickerTitle = appliInfo.metaData.getBoolean("setTickerTitle");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        mBuilder.setSmallIcon(notificationIcon);
        // When the meta-data useSmallIcon is true, only the small icon is shown; otherwise the app
        // icon is added as the large icon.
        if(!useSmallIcon) {
            mBuilder.setLargeIcon(largeIcon);
        }
        mBuilder.setContentTitle(title);
        // BigTextStyle lets a long message expand past one line, while the same text stays as the
        // content text of the collapsed view.
        NotificationCompat.BigTextStyle notificationBuilder = new NotificationCompat.BigTextStyle();
        notificationBuilder.bigText(msg);
        mBuilder.setStyle(notificationBuilder);

        mBuilder.setAutoCancel(true);
        mBuilder.setContentText(msg);

        mBuilder.setContentIntent(contentIntent);
        // On API 21 and later the notification gets high priority and vibration; the ticker branch
        // runs only on older versions.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBuilder.setCategory(Notification.CATEGORY_RECOMMENDATION);
            // 表示
            mBuilder.setPriority(Notification.PRIORITY_HIGH);
            // Values alternate wait and vibrate in milliseconds: wait 0, buzz 100, wait 0, buzz
            // 100, wait 0, buzz 100, so about 300 ms of vibration with no gaps.
            long[] pattern = {0, 100, 0, 100, 0, 100};
            mBuilder.setVibrate(pattern);
        } else{
            // Android 5.0(L)未満ではsetTickerTitleがtrueかで、Tickerの表示内容を切り替える
            if(setTickerTitle) {
                mBuilder.setTicker(title);
            }else{
                mBuilder.setTicker(msg);
            }
        }
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }
}
