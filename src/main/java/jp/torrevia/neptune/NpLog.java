/*
 * Gates debug and info logging behind one static flag, so output appears only after
 * enableNativeDebugLog(true) and stops once it is set back to false.
 */
package jp.torrevia.neptune;

import android.util.Log;

/**
 * ネイティブ側のデバッグログ出力
 * enableNativeDebugLog(true) の間だけ出力する
 */
public class NpLog {

	private static boolean isDebug = false;

	public static void enableNativeDebugLog(boolean enable) {
		isDebug = enable;
	}

	public static void d(String tag, String msg) {
		if (isDebug) {
			Log.d(tag, msg);
		}
	}

	public static void i(String tag, String msg) {
		if (isDebug) {
			Log.i(tag, msg);
		}
	}
}
