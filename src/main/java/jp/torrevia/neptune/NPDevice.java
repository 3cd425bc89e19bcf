/*
 * Static helpers that read device, storage, package, network and locale facts and show an
 * exit-confirmation dialog. Most methods are single reads of Build, Environment, Locale or
 * PackageManager values, with a fallback on failure. popup and the cancel-key accessors share the
 * static mCancelKey, which records the dialog button last pressed until the caller reads or resets
 * it.
 */
package jp.torrevia.neptune;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.Currency;
import java.util.Locale;
import java.util.UUID;

public class NPDevice {

	private static final String TAG = NPDevice.class.getSimpleName();

	/**
	 * 0 until a popup button is pressed, 1 after OK and 2 after Cancel; setIsCancelKey can
	 * overwrite it.
	 */
	private static int mCancelKey = 0;

	/**
	 * DeviceOSVersion取得
	 */
	public static String getDeviceOSVersion() {
		return android.os.Build.VERSION.RELEASE;
	}

	/**
	 * 機種情報取得
	 */
	public static String getDeviceModel() {
		return Build.MODEL;
	}

	/**
	 * 空きストレージ容量取得
	 */
	public static String getFreeStorageSpace() {
		// スマホ内
		File dataDir = Environment.getDataDirectory();
		return getUsableMem(dataDir);
	}

	public static String getFreeStorageSpaceForSDCard() {
		File dir = Environment.getExternalStorageDirectory();
		return getUsableMem(dir);
	}

	/**
	 * Returns free space in whole megabytes as text, or "" if the size cannot be read.
	 */
	private static String getUsableMem(File item) {
		String sizeSt = "";
		try {
			// The division is done in long before the float conversion, so the fraction is
			// dropped: 1,572,864 bytes gives 1536 KB, then 1 MB, returned as "1.0".
			float sizefl = (item.getFreeSpace() / 1024L) / 1024L;
			sizeSt = String.valueOf(sizefl);
		} catch (IllegalArgumentException e) {
			Log.d(TAG, "can't get size.");

		}
		return sizeSt;
	}

	/**
	 * SDカードが利用可能か取得
	 * @return 有効ならtrue
	 */
	public static boolean getIsSDCardEnable() {
		boolean sdCard = false;
		String state = Environment.getExternalStorageState();
		// Only a read-write mount counts; a card mounted read-only returns false.
		if(state.equalsIgnoreCase(Environment.MEDIA_MOUNTED)){
			sdCard = true;
		}
		return sdCard;
	}

	/**
	 * バージョン取得(AndroidManifest.xmlから取得)
	 */
	public static String getVersion(Context context) {

		// context.getPackageManager() は、PackageManagerのインスタンスを作成
		// context.getPackageName() は、パッケージ名の取得
		PackageManager pm = context.getPackageManager();
		// Stays empty if the package cannot be found.
		String version = "";
		try {
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			version = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.d(TAG, "can't get version.");
		}
		return version;
	}

	/**
	 * バージョンコード取得(AndroidManifest.xmlから取得)
	 */
	public static int getVersionCode(Context context) {
		PackageManager pm = context.getPackageManager();
		// 1 is returned if the package info cannot be read.
		int version = 1;
		try {
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			version = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Log.d(TAG, "can't get version.");
		}
		return version;
	}

	/**
	 * プラットフォーム取得
	 */
	@SuppressWarnings("deprecation")
	public static String getPlatform(){
		// Joins brand, manufacturer, model and build ID with underscores.
		return android.os.Build.BRAND + "_" + android.os.Build.MANUFACTURER + "_" + android.os.Build.MODEL + "_" + android.os.Build.ID;
	}

	/**
	 * 端末のproductを出す
	 */
	public static String getProduct(){
		return android.os.Build.PRODUCT;
	}

	/**
	 * 端末のdeviceを出す
	 */
	public static String getDevice(){
		return android.os.Build.DEVICE;
	}

	/**
	 * 接続状態取得
	 */
	enum CONNECT_LIST {
		/**
		 * getConnectStatus returns these ordinals, so reordering the constants changes the numbers
		 * the caller receives.
		 */
		NONE,
		MOBILE,
		WIFI
	}
	/**
	 * Returns the CONNECT_LIST ordinal: 0 for none, 1 for mobile, 2 for Wi-Fi. When both are
	 * connected, Wi-Fi wins and 2 is returned.
	 */
	public static int getConnectStatus(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// 3G接続確認
		// A device without a mobile radio or Wi-Fi has no NetworkInfo for it: not connected.
		NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo.State mobile = mobileInfo == null ? null : mobileInfo.getState();
		// Wifi接続確認
		NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo.State wifi = wifiInfo == null ? null : wifiInfo.getState();

		int status = CONNECT_LIST.NONE.ordinal();
		if (mobile != NetworkInfo.State.CONNECTED
				&& wifi != NetworkInfo.State.CONNECTED) {
			status = CONNECT_LIST.NONE.ordinal();
		} else {
			if (wifi == NetworkInfo.State.CONNECTED) {
				status = CONNECT_LIST.WIFI.ordinal();
			} else {
				if (mobile == NetworkInfo.State.CONNECTED) {
					status = CONNECT_LIST.MOBILE.ordinal();
				}
			}
		}
		return status;
	}

	/**
	 * アラートを出す。
	 */
	public static void popup(final Activity activity, final String title, final String message) {
		// The dialog is built on the given activity's UI thread. OK records 1 and finishes the
		// activity; Cancel records 2 and dismisses the dialog. Dismissing with back or an outside
		// touch leaves the key unchanged.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
				// Setting Dialog Title
				alertDialog.setTitle(title);
				// Setting Dialog Message
				alertDialog.setMessage(message);
				alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mCancelKey = 1;
						activity.finish();
					}
				});
				alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mCancelKey = 2;
						dialog.cancel();
					}
				});

				alertDialog.show();
			}
		});
	}

	/**
	 * 排他処理
	 */
	public static int getIsCancelKey() {
		return mCancelKey;
	}

	/**
	 * 排他処理
	 */
	public static void setIsCancelKey(int key) {
		mCancelKey = key;
	}

	/**
	 * 通貨コードを取得
	 */
	public static String getCurrencyCode(Activity activity) {
		// The currency follows the locale in the activity's resources, not Locale.getDefault;
		// Currency.getInstance throws for a locale with no supported country.
		Currency c = Currency.getInstance(activity.getResources().getConfiguration().locale);
		return c.getCurrencyCode();
	}

	/**
	 * 国コードを取得
	 */
	public static String getCountryCode() {
		Locale locale = Locale.getDefault();
		return locale.getCountry();
	}
	
	/**
	 * 言語コードを取得
	 */
	public static String getLanguageCode() {
		return Locale.getDefault().getLanguage();
	}
	
	/**
	 * Locale取得
	 */
	public static String getLocaleLanguageAndCountry() {
		// Gives language and country joined by an underscore, e.g. "ja_JP", or only the language
		// when no country is set.
		return Locale.getDefault().toString();
	}
	
	/**
	 * UUID生成
	 */
	public static String generateUUID() {
		// A new random version 4 UUID on each call.
		return UUID.randomUUID().toString();
	}

}
