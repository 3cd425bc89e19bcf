/*
 * Relays airplane-mode change broadcasts to Unity. When an activity is visible, the new state is
 * sent as "true" or "false"; otherwise only a switching flag is set on NpAirPlaneMode.
 */
package jp.torrevia.neptune.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.unity3d.player.UnityPlayer;

import jp.torrevia.neptune.NpAirPlaneMode;
import jp.torrevia.neptune.NpLog;
import jp.torrevia.neptune.application.NpApplication;

/**
 * 機内モードの切替えを処理するBroadcastReceiver
 */
public class NpAirPlaneModeReciever extends BroadcastReceiver {

	private static final String TAG = NpAirPlaneModeReciever.class.getSimpleName();

	/** コールバックGameObject名 */
	private static final String CALLBACK_OBJ_NAME = "Neptune.Common.NpAirPlaneModeSingleton";

	/** コールバックメソッド名 */
	private static final String CALLBACK_METHOD_NAME = "OnAirPlaneModeChanged";

	@Override
	public void onReceive(Context context, Intent intent) {
		// A broadcast without the "state" extra counts as airplane mode off.
		boolean state = intent.getBooleanExtra("state", false);
		NpLog.d(TAG, "機内モードが変更されました。現在の状態：" + (state ? "有効" : "無効"));

        if (NpApplication.isActivityVisible()) {
    		UnityPlayer.UnitySendMessage(CALLBACK_OBJ_NAME, CALLBACK_METHOD_NAME, String.valueOf(state));
        } else {
        	// The new state itself is not stored here, only that a switch happened.
        	NpAirPlaneMode.getInstance().setAirPlaneModeSwitching(true);
        }
	}
}
