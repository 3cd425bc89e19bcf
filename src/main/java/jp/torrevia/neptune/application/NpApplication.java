/*
 * Tracks whether the activity is in the foreground through one static flag that the resume and
 * pause calls set; it reads false until the first resume.
 */
package jp.torrevia.neptune.application;

import android.app.Application;

/**
 * アプリケーションクラス
 * MainActivity の表示状態を保持する
 */
public class NpApplication extends Application {

	private static boolean activityVisible = false;

	public static boolean isActivityVisible() {
		return activityVisible;
	}

	public static void activityResumed() {
		activityVisible = true;
	}

	public static void activityPaused() {
		activityVisible = false;
	}
}
