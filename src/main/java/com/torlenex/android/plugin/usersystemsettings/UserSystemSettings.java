/*
 * Reports device settings and free storage to the Unity side through static methods. One method
 * reads the auto-rotate system setting. Three return free bytes for internal data storage,
 * external storage, or a given path. Each storage method uses File.getFreeSpace on Gingerbread and
 * later, falls back to StatFs block counts on older releases, and returns -1 when the value cannot
 * be read.
 */
package com.torlenex.android.plugin.usersystemsettings;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.provider.Settings.SettingNotFoundException;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.io.File;

/**
 * ユーザーのシステム設定状態を返す
 */
public class UserSystemSettings extends Activity
{	
	/**
	 * Set only by GetAccelerometerRotation; the storage methods do not use it.
	 */
	private static Activity activity = null; 

	private static final String TAG = "UserSystemSettings";
	
	/* ======================================================================== */
	/*  公開関数                                                               */
	/* ======================================================================== */
	/**
	 * 画面回転ON/OFF取得（OFFの場合一定の状態で固定）
	 */
	public static boolean GetAccelerometerRotation(){
		activity = UnityPlayer.currentActivity;
		
		// Stays 0 when the setting is not found, so a missing setting reads as rotation off.
		int result = 0;
		try{
			result = Settings.System.getInt(activity.getContentResolver(),
					Settings.System.ACCELEROMETER_ROTATION);
		}catch (SettingNotFoundException e) {
			Log.e(TAG, e.toString());
		 }
		// Only the value 1 counts as on; any other value returns false.
		if (result == 1) {
			return true;
		}
		return false;
	}
	
	/**
	 * 端末空き容量取得
	 */
	@SuppressWarnings("deprecation")
	public static long GetDeviceFreeSpace(){
	
		// -1 marks failure and is returned unchanged if the lookup throws.
		long freeByteSize = -1;
		
		try{
		    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) { 
		    	freeByteSize = Environment.getDataDirectory().getFreeSpace();
		    } else { 
		    	StatFs stat = new StatFs(Environment.getDataDirectory().getAbsolutePath());
				// Both factors are widened to long before multiplying so a large volume does not
				// overflow int; e.g. 4096-byte blocks times 1,000,000 blocks gives 4,096,000,000,
				// which is above the int limit.
				freeByteSize = (long)stat.getBlockSize() * (long)stat.getAvailableBlocks();
		    }
		}catch(Exception e){
			Log.e(TAG, e.toString());
		}
		
	    return freeByteSize;
	}
	
	/**
	 * SDカード空き容量取得
	 */
	@SuppressWarnings("deprecation")
	public static long GetSDCardFreeSpace(){
	
		long freeByteSize = -1;
		
		String state = Environment.getExternalStorageState();
		try{
			// SDカードが読み書き可能か確認
			if (Environment.MEDIA_MOUNTED.equals(state)
					|| Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
				
			    // Reached only when external storage is mounted, either read-write or read-only;
			    // otherwise -1 is returned.
			    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) { 
			    	freeByteSize = Environment.getExternalStorageDirectory().getFreeSpace();
			    } else { 
			    	StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
					freeByteSize = (long)stat.getBlockSize() * (long)stat.getAvailableBlocks();
			    }
			}
		}catch(Exception e){
			Log.e(TAG, e.toString());
		}
		
	    return freeByteSize;
	}
	
	/**
	 * 指定ディレクトリ空き容量取得
	 */
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@SuppressWarnings("deprecation")
	public static long GetFreeSpace(String SearchPath){
	
		long freeByteSize = -1;
		
		try{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) { 
				File targetDirectory = new File(SearchPath);
				freeByteSize = targetDirectory.getFreeSpace();
		    } else { 
		    	StatFs stat = new StatFs(SearchPath);
				freeByteSize = (long)stat.getBlockSize() * (long)stat.getAvailableBlocks();
		    }
		}catch(Exception e){
			Log.e(TAG, e.toString());
		}
		
	    return freeByteSize;
	}
}
