/*
 * Copies a string to the system clipboard for the Unity player and shows a short toast confirming
 * the copy. SetText stores the current Unity activity in a static field and then posts the work to
 * that activity's UI thread. There, one of two private helpers is picked by OS level: the older
 * text-only clipboard manager or the ClipData-based one. Both helpers read the static field, so
 * they depend on SetText having set it first.
 */
package com.torlenex.android.plugin.clipboard;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.os.Build;
import android.text.ClipboardManager;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

/**
 * クリップボードコピー
 */
public class ClipboardPlugin extends Activity {
	
	/**
	 * Set on each SetText call and read by both helpers; it is null until the first call.
	 */
	private static Activity activity = null; 

	/* ======================================================================== */
	/*  インターフェース ( static )                                                      */
	/* ======================================================================== */
	/**
	 * text set
	 */
	public static void SetText(final String setText) {
		activity = UnityPlayer.currentActivity;
		activity.runOnUiThread(new Runnable(){
			public void run() {
				// Honeycomb and later use ClipData with a plain-text MIME type; older releases
				// only have the text-only manager.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					CopyToClipboard(setText);
				}
				else {
					CopyToClipboardUnder11(setText);
				}
			}
		});
	}
	
	/* ======================================================================== */
	/*  内部 ( private )                                                      */
	/* ======================================================================== */
	@SuppressWarnings("deprecation")
	private static void CopyToClipboardUnder11(String text){
		ClipboardManager cm = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
		cm.setText(text);
		Toast.makeText(activity, "クリップボードにコピーしました。", Toast.LENGTH_SHORT).show();
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private static void CopyToClipboard(String text) {
		
		// クリップデータをセット
		ClipData.Item item = new ClipData.Item(text);
		String[] mimeType = { ClipDescription.MIMETYPE_TEXT_PLAIN };
		ClipData cd = new ClipData(new ClipDescription("text_data", mimeType), item);
		
		// システムサービスを取得
		android.content.ClipboardManager cm = (android.content.ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
		cm.setPrimaryClip(cd);
		Toast.makeText(activity, "クリップボードにコピーしました", Toast.LENGTH_SHORT).show();
	}
	
}
