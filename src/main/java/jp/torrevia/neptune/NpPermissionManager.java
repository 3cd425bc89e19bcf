/*
 * Bridges Android runtime permissions to Unity. An integer id from Unity is mapped to a permission
 * name, then checked or requested through the current Unity activity. The result is sent as JSON
 * to a fixed Unity object. State lives in the static id-to-name table and an eagerly created
 * singleton.
 */
package jp.torrevia.neptune;

import android.content.pm.PackageManager;
import android.os.Build;

import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

import net.arnx.jsonic.JSON;

public class NpPermissionManager {

    // 権限状態

    public static final int PERMISION_NG = 0;
    /** 許可 */
    public static final int PERMISION_OK = 1;
    /** 今後表示しない */
    public static final int PERMISION_DO_NOT_ASK = 2;

    /**
     * Must match the receiving GameObject and method on the Unity side.
     */
    private static final String CALLBACK_OBJ_NAME = "Neptune.Common.NpPermissionSingleton";
    private static final String CALLBACK_METHOD_NAME = "OnRequestPermissionsResult";

    // Android6.0 から追加された権限のリストと、onRequestPermissionsResult に渡す識別子
    private static final int ACCESS_FINE_LOCATION = 0;
    /**
     * These ids serve as map keys and as the Android request code, so each must stay unique; a
     * repeated value would overwrite a map entry.
     */
    private static final int GET_ACCOUNTS = 2;
    private static final int WRITE_EXTERNAL_STORAGE = 1;
    private static final int RECORD_AUDIO = 3;
    private static final int READ_PHONE_STATE = 4;
    private static final int CAMERA = 5;

    // ログ表示用
    private static final String TAG = NpPermissionManager.class.getSimpleName();

    private static final Map<Integer, String> mRequestPermissions;
    static {
        // Anonymous HashMap subclass, filled once when the class loads.
        mRequestPermissions = new HashMap<Integer, String>()
        {
            {
                put(ACCESS_FINE_LOCATION, "android.permission.ACCESS_FINE_LOCATION");
                put(WRITE_EXTERNAL_STORAGE, "android.permission.WRITE_EXTERNAL_STORAGE");
                put(GET_ACCOUNTS, "android.permission.GET_ACCOUNTS");
                put(RECORD_AUDIO, "android.permission.RECORD_AUDIO");
                put(READ_PHONE_STATE, "android.permission.READ_PHONE_STATE");
                put(CAMERA, "android.permission.CAMERA");

            }
        };
    }

    /**
     * シングルトン
     */
    private static NpPermissionManager instance = new NpPermissionManager();
    private NpPermissionManager() {}
    public static NpPermissionManager getInstance() {
        return instance;
    }

    @NPCallable
    public void enableDebugLog(boolean enable){
        NpLog.enableNativeDebugLog(enable);
    }

    /**
     * 権限をリクエストする処理。
     * Unity側から呼んでもらう。
     */
    @NPCallable
    public void requestPermissions(int permission) {
        // An id outside 0 to 5 yields null here; below Android 6.0 that id is still reported as
        // granted.
        String permissionSt = mRequestPermissions.get(permission);
        NpLog.d(TAG, "permission = " + permissionSt);
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 6.0未満なので判定せずに許可情報を返す。
            NpLog.i("Unity","### Android6.0 未満なので権限チェックは処理抜け");
            NpPermissionManager.unitySendMessage(permission, PERMISION_OK);
        } else {
            // If not granted, the id becomes the request code and the user's answer arrives later
            // through the activity's onRequestPermissionsResult; nothing is sent to Unity from
            // here.
            if(UnityPlayer.currentActivity.checkSelfPermission(permissionSt) == PackageManager.PERMISSION_GRANTED){
                // 利用許可済み
                NpPermissionManager.unitySendMessage(permission, PERMISION_OK);
            } else {
                // 利用許可をもらう
                UnityPlayer.currentActivity.requestPermissions(new String[] {permissionSt}, permission);
            }
        }
    }

    /**
     * 権限と権限状態をJSON文字列にして UnitySendMessage で送る。
     */
    public static void unitySendMessage(int permission, int permissionState) {
        // For example, a granted camera request, id 5, gives permission 5 and permissionState 1.
        Map<String, Object> resultParamMap = new HashMap<>();
        resultParamMap.put("permission", permission);
        resultParamMap.put("permissionState", permissionState);
        String json = JSON.encode(resultParamMap);
        NpLog.d(TAG, "json = " + json);
        // UnitySendMessage を呼ぶ。
        UnityPlayer.UnitySendMessage(CALLBACK_OBJ_NAME, CALLBACK_METHOD_NAME, json);
    }
}
