/*
 * Handles the broadcast sent when a scheduled local-notification alarm fires, with the text in the
 * "msg" extra and a list key in "id". onReceive builds the notification the same way the
 * remote-push service does. It posts under an id from NotificationIdManager, and on Android 8.0+
 * it attaches the notification to the channel that NPPushMessager.init creates. After posting, it
 * removes "id" from the NpPushUtil preference list and from PendingIntentManager.
 */
package jp.torrevia.neptune.push;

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
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

/**
 * Although this extends WakefulBroadcastReceiver, all the work happens synchronously inside
 * onReceive and no service is started.
 */
public class LocalPushReceiver extends WakefulBroadcastReceiver {

    private static final String TAG = LocalPushReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(TAG, "onReceive");
        String msg = intent.getStringExtra("msg");
        // The "id" must equal the key the alarm was recorded under, or the two removals at the end
        // affect nothing.
        String id = intent.getStringExtra("id");
        // 通知動作を行う

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String packageName = context.getPackageName();


        PackageManager pm = context.getPackageManager();
        Intent startIntent = pm.getLaunchIntentForPackage(packageName);
        startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, startIntent, 0);

        // This is the same fallback as the remote path: a missing "notification_icon" (id 0) falls
        // back to "app_icon".
        int icon =context.getResources().getIdentifier("notification_icon", "drawable", packageName);
        if(icon == 0) {
            icon = context.getResources().getIdentifier("app_icon", "drawable", packageName);
        }
        int notificationIcon=icon;


        icon = context.getResources().getIdentifier("app_icon", "drawable", packageName);
        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), icon);

        icon = context.getResources().getIdentifier("app_name", "string", packageName);
        String title = context.getString(icon);
        NotificationCompat.Builder mBuilder = null;
        // Android 8.0以上ではチャンネルを指定する
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and later the builder carries CHANNEL_ID, the channel that
            // NPPushMessager.init registers on those same versions.
            mBuilder =  new NotificationCompat.Builder(context, NeptuneConstants.CHANNEL_ID);
        }else{
            mBuilder =  new NotificationCompat.Builder(context);
        }

        // smallIconをつけるか
        boolean useSmallIcon = false;
        boolean setTickerTitle = false;
        try {
            ApplicationInfo appliInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // An absent meta-data key, or no meta-data at all, reads as false.
            if (appliInfo.metaData != null) {
                useSmallIcon = appliInfo.metaData.getBoolean("useSmallIcon");
                setTickerTitle = appliInfo.metaData.getBoolean("setTickerTitle");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        mBuilder.setSmallIcon(notificationIcon);

        if(!useSmallIcon) {
            mBuilder.setLargeIcon(largeIcon);
        }
        mBuilder.setContentTitle(title);
        NotificationCompat.BigTextStyle notificationBuilder = new NotificationCompat.BigTextStyle();
        notificationBuilder.bigText(msg);
        mBuilder.setStyle(notificationBuilder);

        mBuilder.setAutoCancel(true);
        mBuilder.setContentText(msg);

        mBuilder.setContentIntent(contentIntent);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBuilder.setCategory(Notification.CATEGORY_RECOMMENDATION);
            // 表示
            mBuilder.setPriority(Notification.PRIORITY_HIGH);
            // This is the same pattern as remote pushes: three 100 ms buzzes back to back.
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

        NotificationIdManager idManager = NotificationIdManager.getInstance();
        // Unlike the remote path's fixed id 1, the id here is taken from NotificationIdManager
        // rather than a constant.
        int key = idManager.getId();
        mNotificationManager.notify(key, mBuilder.build() );


        // 受信したプッシュをリストから削除
        SharedPreferences prefs = NpPushUtil.getSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        // The alarm has fired, so its key leaves the NpPushUtil list that the controller's
        // schedule, cancel and list methods also use.
        editor.remove(id);
        editor.apply();

        // 受信したID管理をIntentManagerから削除
        PendingIntentManager intentManager = PendingIntentManager.getInstance();
        // The same id is also dropped from PendingIntentManager, the other record of scheduled
        // alarms.
        intentManager.removePendingIntent(id);


    }

}
