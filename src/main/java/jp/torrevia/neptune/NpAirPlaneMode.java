/*
 * Singleton that reports airplane mode to the Unity side. Unity calls the @NPCallable methods to
 * read the current setting and to register or unregister a receiver for airplane-mode changes. The
 * switching flag is a one-shot marker: getAirPlanModeSwitching returns it and clears it.
 */
package jp.torrevia.neptune;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;

import com.unity3d.player.UnityPlayer;

import jp.torrevia.neptune.receiver.NpAirPlaneModeReciever;

/**
 * 機内モード関連クラス
 *
 */
public class NpAirPlaneMode {
	private static final String TAG = NpAirPlaneMode.class.getSimpleName();

	private static NpAirPlaneMode instance = new NpAirPlaneMode();

	private boolean			isAirPlaneModeSwitching = false;
	private NpAirPlaneModeReciever mNpAirPlaneModeReciever;

	private NpAirPlaneMode(){}

	/**
	 * シングルトンインスタンス取得
	 * return シングルトンインスタンス
	 */
	public static NpAirPlaneMode getInstance(){
	    return instance;
	}

	public boolean isAirPlaneModeSwitching() {
		return isAirPlaneModeSwitching;
	}

	public void setAirPlaneModeSwitching(boolean isAirPlaneModeSwitching) {
		this.isAirPlaneModeSwitching = isAirPlaneModeSwitching;
	}

	@NPCallable
	public void enableDebugLog(boolean IsDebug){
		NpLog.enableNativeDebugLog(IsDebug);
	}

	@NPCallable
	public void setAirPlaneModeRecieverEnable(boolean IsEnable){
		if(IsEnable){
			// Registering only when no receiver exists keeps repeated enable calls from adding a
			// second one; disabling when none is registered does nothing.
			if(mNpAirPlaneModeReciever == null){
				mNpAirPlaneModeReciever = new NpAirPlaneModeReciever();
				UnityPlayer.currentActivity.registerReceiver(mNpAirPlaneModeReciever, new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED));
				NpLog.d(TAG, "機内モード検出レシーバー : 有効");
			}
		}else{
			if(mNpAirPlaneModeReciever != null){
				UnityPlayer.currentActivity.unregisterReceiver(mNpAirPlaneModeReciever);
				mNpAirPlaneModeReciever = null;
				NpLog.d(TAG, "機内モード検出レシーバー : 無効");
			}
		}
	}

	@NPCallable
	@SuppressLint("NewApi")
	public boolean getAirPlaneMode(){
		boolean IsOn = false;
		// Before Jelly Bean MR1 the setting is read from Settings.System and afterwards from
		// Settings.Global. A missing value defaults to 0, read as off.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1){
			IsOn = (Settings.System.getInt(UnityPlayer.currentActivity.getContentResolver(),
                    Settings.System.AIRPLANE_MODE_ON, 0) != 0);
		}else{
			IsOn = (Settings.Global.getInt(UnityPlayer.currentActivity.getContentResolver(),
		            Settings.Global.AIRPLANE_MODE_ON, 0) != 0);
		}
        return IsOn;
	}

	@NPCallable
	public boolean getAirPlanModeSwitching(){
		// Reading clears the flag, so a second call returns false until the flag is set again.
		boolean tmp = isAirPlaneModeSwitching();
		setAirPlaneModeSwitching(false);
		return tmp;
	}
}
