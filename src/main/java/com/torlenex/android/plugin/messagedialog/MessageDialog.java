/*
 * Shows a plain message dialog with a single OK button over the current Unity activity. Show
 * records that activity in a static field and builds the dialog on its UI thread, since views must
 * be created there. The OK button has no listener, so pressing it only closes the dialog.
 */
package com.torlenex.android.plugin.messagedialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.unity3d.player.UnityPlayer;

/**
 * メッセージ表示
 */
public class MessageDialog extends Activity
{	
	private static Activity activity = null; 

	/* ======================================================================== */
	/*  公開関数                                                               */
	/* ======================================================================== */
	/**
	 * テキスト表示
	 */
	public static void Show(final String MessageString) {
		activity = UnityPlayer.currentActivity;
		activity.runOnUiThread(new Runnable(){
			public void run() {
				new AlertDialog.Builder(activity)
					.setMessage(MessageString)
					.setPositiveButton("OK", null)
					.show();
			}
		});
	}
}
