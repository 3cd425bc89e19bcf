/*
 * Static readers of memory figures, each returned in kilobytes as an int. The heap methods use the
 * Java Runtime; the system methods query ActivityManager's MemoryInfo for available memory and the
 * low-memory threshold.
 */
package jp.torrevia.neptune;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.MemoryInfo;
import android.os.Debug;

/**
 * メモリ関連のクラス
 *
 */
public class NpGetMemory {

	public static int getHeepTotalMemory(){
		Runtime r = Runtime.getRuntime();
		return (int)(r.totalMemory() / 1024L);
	}

	public static int getHeepFreeMemory(){
		Runtime r = Runtime.getRuntime();
		return (int)(r.freeMemory() / 1024L);
	}

	public static int getHeepUsedMemory(){
		Runtime r = Runtime.getRuntime();
		// Used heap is the allocated total minus free; e.g. 67,108,864 total and 16,777,216 free
		// bytes give 49,152 KB.
		return (int)((r.totalMemory() - r.freeMemory()) / 1024L);
	}

	public static int getDalvikHeepMaxMemory(){
		Runtime r = Runtime.getRuntime();
		return (int)(r.maxMemory() / 1024L);
	}

	public static int getSystemAvailMem(Activity activity){
		ActivityManager am = (ActivityManager)activity.getSystemService( Activity.ACTIVITY_SERVICE );
		MemoryInfo mi = new MemoryInfo();
		am.getMemoryInfo( mi );
		return (int)(mi.availMem / 1024L);
	}

	public static int getSystemThreshold(Activity activity){
		ActivityManager am = (ActivityManager)activity.getSystemService( Activity.ACTIVITY_SERVICE );
		MemoryInfo mi = new MemoryInfo();
		am.getMemoryInfo( mi );
		return (int)(mi.threshold / 1024L);
	}

	public static int getMemoryUse(Activity activity){
		ActivityManager am = (ActivityManager)activity.getSystemService( Activity.ACTIVITY_SERVICE );
		MemoryInfo mi = new MemoryInfo();
		am.getMemoryInfo( mi );

		int[] pids = { android.os.Process.myPid() };
		Debug.MemoryInfo[] dmi = am.getProcessMemoryInfo(pids);

		// Adds this process's total PSS, already in KB, to the used Java heap in KB.
		return dmi[0].getTotalPss() + getHeepUsedMemory();
	}
}
