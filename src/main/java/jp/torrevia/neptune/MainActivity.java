/*
 * Hosts the Unity player and forwards Android lifecycle events to the app's plugin modules.
 * onCreate and onNewIntent parse any VIEW intent into the NpUrlSchemeData singleton. onCreate also
 * starts a background lookup of the advertising ID, which getGuid later reads. Pause and resume go
 * to NpApplication and, when a manifest meta-data flag enables it, to the video controller. Start,
 * stop and activity results go to the Google games helper under its own flag, billing is disposed
 * on destroy, and permission results and low-memory events are sent back to Unity as messages.
 */
package jp.torrevia.neptune;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerNativeActivity;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import jp.torrevia.neptune.Movie.NPVideoView;
import jp.torrevia.neptune.application.NpApplication;
import jp.torrevia.neptune.billing.NPInAppBilling;
import jp.torrevia.neptune.googlegames.NpGoogleGames;

import net.arnx.jsonic.JSON;
import net.arnx.jsonic.JSONException;

/**
 * UnityPlayer起動アクティビティ
 *
 */
public class MainActivity extends UnityPlayerNativeActivity {

	/**
	 * Manifest meta-data keys read by metaDataCheck; a missing key counts as false.
	 */
	static final String USE_NPGAME_META_KEY = "useGamePlayService";
	static final String USE_NPMOVIE_META_KEY = "NpMovie.toUse";

	static final String TAG = MainActivity.class.getSimpleName();

	/**
	 * Static so getGuid can read it without an instance; it stays null until the background lookup
	 * finishes and becomes "" if the lookup failed.
	 */
	private static String mAdvertisingId = null;

	/**
	 * Name of the Unity object that receives OnLowMemory; while it is empty, no message is sent.
	 */
	private String mLowMemoryCBObjName = "";

	public void setLowMemoryCallback(String cbObjName) {
		mLowMemoryCBObjName = cbObjName;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Sends 1 when all results are granted. Sends 0 when any is denied but a rationale may
		// still be shown for the first permission, or when the request was cancelled and the
		// arrays are empty. Sends 2 otherwise. Only permissions[0] is checked for the rationale.
		if(!verifyPermissions(grantResults)){
			if (permissions.length == 0 || shouldShowRequestPermissionRationale(permissions[0])) {
				NpPermissionManager.unitySendMessage(requestCode, NpPermissionManager.PERMISION_NG);
			} else {
				NpPermissionManager.unitySendMessage(requestCode, NpPermissionManager.PERMISION_DO_NOT_ASK);
			}
		}
		else{
			NpPermissionManager.unitySendMessage(requestCode, NpPermissionManager.PERMISION_OK);
		}
	}

	/**
	 * With an empty results array, as for a cancelled request, this returns false.
	 */
	private boolean verifyPermissions(int... grantResults) {
		for (int result : grantResults) {
			if (result != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return grantResults.length > 0;
	}
	/**
	 * 初期化処理
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		urlSchemeAction(this.getIntent());
		getAdvertisingId();
	}

	@Override
	protected void onPause() {
		super.onPause();
		NpApplication.activityPaused();

		if(metaDataCheck(USE_NPMOVIE_META_KEY)){
			NPVideoView.mVideoViewController.onPause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		NpApplication.activityResumed();

		if(metaDataCheck(USE_NPMOVIE_META_KEY)){
			NPVideoView.mVideoViewController.onResume();
		}
	}

	@Override
	protected void onStart(){
		super.onStart();
		try {
			// Catching NoClassDefFoundError lets the activity keep running when the games classes
			// cannot be loaded; the call is then skipped.
			if(metaDataCheck(USE_NPGAME_META_KEY) && NpGoogleGames.getInstance().getmGameHelper() != null) {
				NpGoogleGames.getInstance().getmGameHelper().onStart(this);
			}
		} catch (NoClassDefFoundError e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onStop(){
		super.onStop();
		try {
			if(metaDataCheck(USE_NPGAME_META_KEY) && NpGoogleGames.getInstance().getmGameHelper() != null) {
				NpGoogleGames.getInstance().getmGameHelper().onStop();
			}
		} catch (NoClassDefFoundError e) {
			e.printStackTrace();
		}
	}

	/**
	 * 終了処理
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// The helper is disposed and then cleared, so a later destroy finds null and does not
			// dispose it twice.
			if(NPInAppBilling.getInAppBillingController() != null && NPInAppBilling.getInAppBillingController().getmHelper() != null){
				NPInAppBilling.getInAppBillingController().getmHelper().dispose();
				NPInAppBilling.getInAppBillingController().setmHelper(null);
			}
		} catch (NoClassDefFoundError e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onNewIntent(Intent intent){
		super.onNewIntent(intent);
		urlSchemeAction(intent);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			// Billing sees every result, but the games helper sees it only when its meta-data flag
			// is on and a helper exists.
			NPInAppBilling.onActivityResult(requestCode, resultCode, data);
			if(metaDataCheck(USE_NPGAME_META_KEY) && NpGoogleGames.getInstance().getmGameHelper() != null){
				NpGoogleGames.getInstance().getmGameHelper().onActivityResult(requestCode, resultCode, data);
				NpGoogleGames.getInstance().onActivityResult(requestCode, resultCode, data);
			}
		} catch (NoClassDefFoundError e) {
			e.printStackTrace();
		}
	}

	private void getAdvertisingId() {
		// The advertising ID lookup blocks, so it runs in doInBackground, and onPostExecute stores
		// the result on the UI thread.
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				// Any failure leaves this empty, so the stored ID becomes "" rather than null.
				String advertisingId = "";
				try {
					AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
					advertisingId = adInfo.getId();

				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (GooglePlayServicesRepairableException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (GooglePlayServicesNotAvailableException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return advertisingId;
			}
			@Override
			protected void onPostExecute(String result) {
				mAdvertisingId = result;
			}
		}.execute();
	}

	@Override
	public void onLowMemory() {
		Log.d(TAG ,"#=#=# onLowMemory call !!");

		// Sends only after setLowMemoryCallback has given a non-empty object name.
		if(!TextUtils.isEmpty(mLowMemoryCBObjName)){
			UnityPlayer.UnitySendMessage(mLowMemoryCBObjName ,"OnLowMemory","");
		}
	}

	/**
	 * Returns "" both before the lookup completes (null) and after a failed one, so callers never
	 * receive null.
	 */
	public static String getGuid() {
		if (TextUtils.isEmpty(mAdvertisingId)) {
			return "";
		} else {
			return mAdvertisingId;
		}
	}

	/**
	 * A VIEW intent with no URI still marks the URL-scheme action, but it sets no scheme, host,
	 * path or query.
	 */
	private void urlSchemeAction(Intent intent) {
		//前回の起動で設定した可能性があるので、初期化
		NpUrlSchemeData.getInstance().clear();
		String action = intent.getAction();
		if (!Intent.ACTION_VIEW.equals(action)) {
			return;
		}

		//URLScheme経由の場合true
		NpUrlSchemeData.getInstance().setUrlSchemeAction(true);
		String queryParamJson = "";
		Uri uri = intent.getData();
		if (uri == null) {
			return;
		}
		NpUrlSchemeData.getInstance().setScheme(uri.getScheme());
		NpUrlSchemeData.getInstance().setHost(uri.getHost());
		NpUrlSchemeData.getInstance().setPath(uri.getPath());

		// Each name maps to uri.getQueryParameter, which gives the first value when a name
		// repeats; e.g. "?a=1&a=2" yields {"a":"1"}.
		Map<String, String> queryParamMap = new HashMap<String, String>();
		Set<String> names = this.getQueryParameterNames(uri);
		Iterator<String> iterator = names.iterator();
		while(iterator.hasNext()) {
			String name = iterator.next();
			queryParamMap.put(name, uri.getQueryParameter(name));
		}

		try {
			// If encoding fails, the query JSON is left unset while the scheme, host and path stay
			// set.
			queryParamJson = JSON.encode(queryParamMap);
			NpUrlSchemeData.getInstance().setQueryParamJson(queryParamJson);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Splits the raw query on '&' and takes the decoded text before the first '=' in each part as
	 * a name; e.g. "a=1&b&a=2" gives [a, b]. The LinkedHashSet keeps first-seen order and drops
	 * duplicates.
	 */
	private Set<String> getQueryParameterNames(Uri uri) {

		// Only hierarchical URIs have a query. An opaque one such as "mailto:x" has no names.
		if (uri.isOpaque()) {
			return Collections.<String>emptySet();
		}

		String query = uri.getEncodedQuery();
		if (query == null) {
			return Collections.<String>emptySet();
		}

		Set<String> names = new LinkedHashSet<String>();
		int start = 0;

		do {
			int next = query.indexOf('&', start);
			int end = (next == -1) ? query.length() : next;

			int separator = query.indexOf('=', start);
			// An '=' past the current '&' belongs to a later pair, so the whole segment becomes
			// the name.
			if (separator > end || separator == -1) {
				separator = end;
			}

			String name = query.substring(start, separator);
			names.add(Uri.decode(name));
			// Moves past the '&'. A trailing '&' ends the loop because start then equals the
			// length. An empty query still runs once and adds the empty name.
			start = end + 1;
		} while (start < query.length());

		return Collections.unmodifiableSet(names);
	}

	@SuppressLint("Deprecation")
	private boolean metaDataCheck(String metaKey){
		boolean metaSetting = false;
		try {
			ApplicationInfo ai = getPackageManager().getApplicationInfo(
					getPackageName(), PackageManager.GET_META_DATA);
			if (ai != null && ai.metaData.containsKey(metaKey)) {
				metaSetting = ai.metaData.getBoolean(metaKey);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return metaSetting;
	}
}
