/*
 * Opens the private SharedPreferences file named by PUSH_MANAGER_NAME; every call gets that same
 * named store.
 */
package jp.torrevia.neptune.push;

import android.content.Context;
import android.content.SharedPreferences;

public class NpPushUtil {

    /**
     * 登録したローカル通知のリクエストコードを保持するPreference
     */
    static public SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(NeptuneConstants.PUSH_MANAGER_NAME, Context.MODE_PRIVATE);
    }
}
