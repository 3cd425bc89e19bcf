/*
 * Does the work behind NPPushMessager: getting and caching the push token, scheduling and
 * cancelling local-notification alarms, and storing the dialog-push flag. Results reach Unity
 * through UnitySendMessage, addressed to the object named in init with the action names set before
 * getDeviceToken, so init must run first. Tagged request codes are kept as keys in the NpPushUtil
 * preferences; the cancel methods and getRegisterNotification read them, and LocalPushReceiver
 * removes a key when its alarm fires. The token sits in a separate preference file along with the
 * version code it was stored under.
 */
package jp.torrevia.neptune.push;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.firebase.iid.FirebaseInstanceId;
import com.unity3d.player.UnityPlayer;

import java.util.List;
import java.util.Map;

public class PushMessagerController {
    /**
     * These are the Unity method names for the success and failure callbacks; they stay empty
     * until NPPushMessager.getDeviceToken sets them.
     */
    public String getDeviceActionName = "";
    public String errorActionName = "";

    private String mRegid;
    private String mSenderId;
    private Activity mActivity;
    static private String TAG = PushMessagerController.class.getSimpleName();

    private static final String PROPERTY_REG_ID = "registration_id";
    private static final String PROPERTY_APP_VERSION = "appVersion";
    private String mCallBackReceiveObjName;

    /**
     * Stores the callback target and activity. Methods that later find mActivity null fill it from
     * their own argument instead.
     */
    public void init(final String callBackReceiveObjName,final String senderId,final Activity activity) {
        mCallBackReceiveObjName = callBackReceiveObjName;
        mActivity = activity;
        mSenderId = senderId;
        SharedPreferences prefs = NpPushUtil.getSharedPreferences(mActivity);
        SharedPreferences.Editor editor = prefs.edit();
        editor.apply();
    }

    public void getDeviceToken() {

        if (checkPlayServices()) {
            // A cached token is used only if it is non-empty and was saved under the current
            // version code; otherwise a new one is fetched.
            mRegid = getRegistrationId(mActivity.getApplicationContext());
            if (TextUtils.isEmpty(mRegid)) {
                registerInBackground();
            }else{
                UnityPlayer.UnitySendMessage(mCallBackReceiveObjName, getDeviceActionName, mRegid);
            }
        } else {
            Log.i(TAG, "No valid Google Play Services APK found.");
            UnityPlayer.UnitySendMessage(mCallBackReceiveObjName, errorActionName, "No valid Google Play Services APK found.");
        }
    }

    private void registerInBackground() {
        Log.i(TAG, "registerInBackground");

        // getToken answers synchronously and can return null while no token exists yet; whatever
        // it returns is stored and sent to Unity.
        mRegid = FirebaseInstanceId.getInstance().getToken();
        Log.i(TAG, "mRegid : " + (TextUtils.isEmpty(mRegid) ? "empty" : "received"));

        storeRegistrationId(mActivity.getApplicationContext(), mRegid);
        UnityPlayer.UnitySendMessage(mCallBackReceiveObjName, getDeviceActionName, mRegid);
    }

    public static final int NOTIFICATION_ID = 1;
    public void sendLocalMessage(
            int type,
            String msg,
            int time,
            Activity activity) {
        Log.i(TAG, "sendLocalMessage");

        long now = System.currentTimeMillis();

        // The delay is given in seconds, and multiplying by 1000L makes the product a long, so
        // 3,000,000 s becomes 3,000,000,000 ms without passing int's 2,147,483,647 limit.
        long nowTime = now + time * 1000L;

        PendingIntentManager intentManager = PendingIntentManager.getInstance();
        // These alarms use code -1 and are never written to the preference list, so
        // getRegisterNotification does not report them.
        PendingIntent sender = intentManager.getPendingIntent(-1,msg,activity);
        AlarmManager am = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);

        if( type == NeptuneConstants.LOCAL_NOTIFICATION_INTERVAL_NONE ) { // None Repeat
            // From API 23, setAndAllowWhileIdle lets the one-shot alarm fire even during Doze.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nowTime, sender);
            } else {
                am.set(AlarmManager.RTC_WAKEUP, nowTime, sender);
            }
        }else{ // Repeat
            // Codes 1–5 map to AlarmManager intervals, with a week being 7 × INTERVAL_DAY =
            // 604,800,000 ms; any other nonzero code keeps 0.
            long intervalTime = 0;
            if(type == NeptuneConstants.LOCAL_NOTIFICATION_INTERVAL_HALF_HOUR) { // 30min
                intervalTime = AlarmManager.INTERVAL_HALF_HOUR;
            }else if( type == NeptuneConstants.LOCAL_NOTIFICATION_INTERVAL_HOUR ){ // 60min
                intervalTime = AlarmManager.INTERVAL_HOUR;
            }else if( type == NeptuneConstants.LOCAL_NOTIFICATION_INTERVAL_HALF_DAY ){ //12hour
                intervalTime = AlarmManager.INTERVAL_HALF_DAY;
            }else if( type == NeptuneConstants.LOCAL_NOTIFICATION_INTERVAL_DAY ){ // 1day
                intervalTime = AlarmManager.INTERVAL_DAY;
            }else if( type == NeptuneConstants.LOCAL_NOTIFICATION_INTERVAL_WEEK ){ // 1week
                intervalTime = 7 * AlarmManager.INTERVAL_DAY;
            }

            // The first run is near nowTime, then about every intervalTime, with the system free
            // to shift runs to batch alarms.
            am.setInexactRepeating(AlarmManager.RTC_WAKEUP
                    , nowTime
                    , intervalTime
                    , sender);
        }

    }

    /**
     * Schedules a one-shot alarm under a caller-chosen request code, which cancelNotification
     * later rebuilds in order to cancel it. Scheduling the same code again overwrites its stored
     * key. Exceptions are printed and swallowed, so the caller gets no failure signal.
     */
    public void sendLocalMessageRequestCode(int requestCode,String msg, int time,Activity activity){
        try {
            if (mActivity == null) {
                mActivity = activity;
            }

            long now = System.currentTimeMillis();

            long nowTime = now + time * 1000L;
            PendingIntentManager intentManager = PendingIntentManager.getInstance();
            PendingIntent sender = intentManager.getPendingIntent(requestCode, msg, activity);
            AlarmManager am = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
            // This path uses plain set, with no Doze exemption, unlike the untagged one-shot path.
            am.set(AlarmManager.RTC_WAKEUP, nowTime, sender);

            // 登録した通知をリストに追加
            SharedPreferences prefs = NpPushUtil.getSharedPreferences(activity);
            SharedPreferences.Editor editor = prefs.edit();
            // The key is the code's decimal string because preference keys are strings;
            // cancelAllNotification turns it back into a number with Integer.parseInt.
            editor.putInt(String.valueOf(requestCode), requestCode);
            editor.apply();
        }catch(Exception e ){
            e.printStackTrace();
        }
    }

    /**
     * Returns true only for SUCCESS; for a recoverable error it also shows the Play Services
     * dialog, whose result returns under PLAY_SERVICES_RESOLUTION_REQUEST.
     */
    private boolean checkPlayServices() {
        boolean r=false;
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(mActivity);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, mActivity,
                        NeptuneConstants.PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.i(TAG, "This device is not supported.");
            }
        }else{
            r=true;
        }

        return r;
    }


    private String getRegistrationId(Context context) {
        // The file is named after the context's class simple name; this method and
        // storeRegistrationId both receive the application context, so they use the same file.
        final SharedPreferences prefs = context.getSharedPreferences(
                context.getClass().getSimpleName(),
                Context.MODE_PRIVATE
        );
        String registrationId = prefs.getString(PROPERTY_REG_ID, "");
        if (registrationId.length() == 0) {
            Log.i(TAG, "Registration not found.");
            registrationId = "";
        } else {
            // check if app was updated; if so, the registration id is cleared
            int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
            int currentVersion = getAppVersion(context);
            if (registeredVersion != currentVersion) {
                Log.i(TAG, "App version changed.");
                registrationId = "";
            }
        }
        return registrationId;
    }

    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for this app's own package; a failure is rethrown unchecked, so
            // callers have nothing to handle.
            throw new RuntimeException("Could not get package name: " + e);
        }
    }
    private void storeRegistrationId(Context context, String regId) {
        final SharedPreferences prefs = context.getSharedPreferences(
                context.getClass().getSimpleName(),
                Context.MODE_PRIVATE
        );
        int appVersion = getAppVersion(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PROPERTY_REG_ID, regId);
        editor.putInt(PROPERTY_APP_VERSION, appVersion);
        // commit writes synchronously, so the token and version are saved before the Unity
        // callback that follows.
        editor.commit();
    }

    /**
     * 登録している通知のリクエストコードをすべてキャンセルする
     */
    public void cancelAllNotification(Activity activity){
        try {
            if(mActivity == null)mActivity = activity;
            AlarmManager am = (AlarmManager) mActivity.getSystemService(Context.ALARM_SERVICE);

            PendingIntentManager intentManager = PendingIntentManager.getInstance();

            // PendingIntentをキャンセルすることで通知を登録解除する
            List<PendingIntent> intentList = intentManager.getAllPendingIntent();
            for(PendingIntent intent : intentList){
                am.cancel(intent);
            }

            // 登録解除したので、Preferenceもクリアする
            SharedPreferences prefs = NpPushUtil.getSharedPreferences(mActivity);
            Map<String, ?> data = prefs.getAll();
            SharedPreferences.Editor editor = prefs.edit();
            for (String key : data.keySet()) {
                // キャンセルのたびにAlarmManagerを取得し直す
                AlarmManager loopAlarmManager = (AlarmManager) mActivity.getSystemService(Context.ALARM_SERVICE);
                // The rebuilt intent must match the scheduled one in action and target component
                // for AlarmManager.cancel to find it; extras play no part in that match.
                Intent lPReceiverintent = new Intent(mActivity, LocalPushReceiver.class);
                lPReceiverintent.setAction(NeptuneConstants.LOCAL_PUSH_ACTION);
                // Every key is parsed as a request code; a non-numeric key throws, and the outer
                // catch then ends the loop, leaving the remaining keys in place.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(mActivity, Integer.parseInt(key), lPReceiverintent, 0);
                loopAlarmManager.cancel(pendingIntent);
                pendingIntent.cancel();
                // 登録済みの通知をリストから削除
                editor.remove(key);
                editor.apply();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 登録しているPendingIntent(RequestCode)における登録解除を行う
     */
    public void cancelNotification(Activity activity,int requestCode){
        try {
            if (mActivity == null) mActivity = activity;
            AlarmManager am = (AlarmManager) mActivity.getSystemService(Context.ALARM_SERVICE);
            Intent lPReceiverintent = new Intent(mActivity, LocalPushReceiver.class);
            lPReceiverintent.setAction(NeptuneConstants.LOCAL_PUSH_ACTION);
            // With flags 0, getBroadcast returns the existing matching PendingIntent or makes an
            // equal one; either way it matches the alarm for cancel.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(mActivity, requestCode, lPReceiverintent, 0);
            am.cancel(pendingIntent);
            pendingIntent.cancel();

            // 登録済みの通知をリストから削除
            SharedPreferences prefs = NpPushUtil.getSharedPreferences(mActivity);
            SharedPreferences.Editor editor = prefs.edit();
            // This mirrors putInt in sendLocalMessageRequestCode; a code that was never stored
            // removes nothing.
            editor.remove(String.valueOf(requestCode));
            editor.apply();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 登録している通知(requestCode)を","区切りの文字列に加工して返す
     */
    public String getRegisterNotification(Activity activity){
        String registerCsv ="";
        try {
            if (mActivity == null) mActivity = activity;
            SharedPreferences prefs = NpPushUtil.getSharedPreferences(mActivity);
            Map<String, ?> data = prefs.getAll();
            // Keys are joined with commas and the trailing comma is trimmed, so keys "3" and "7"
            // give "3,7", in map order rather than scheduling order; no keys gives "".
            for (String key : data.keySet()) {
                registerCsv += key + ",";
            }
            if(!TextUtils.isEmpty(registerCsv))registerCsv = registerCsv.substring(0,registerCsv.length()-1);
        }catch(Exception e){
            e.printStackTrace();
        }
        return registerCsv;
    }

    /**
     * Dialog Pushの設定(On/OFF)
     */
    public void dialogPush(Activity activity, boolean isDialogPush){
        // This is the same "pushPrefs" file and "dialogPush" key that GCMIntentService reads for
        // each incoming push.
        SharedPreferences prefs= activity.getSharedPreferences("pushPrefs",Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("dialogPush", isDialogPush);
        edit.apply();
    }

}
