/*
 * Builds a GoogleApiClient for the requested clients, connects and disconnects it with the
 * activity's start and stop, and reports each sign-in outcome to a GameHelperListener. setup()
 * must run before any connect, because it creates the client and stores the listener that all
 * later callbacks use. A failed connection that has a resolution opens the resolution screen, and
 * its result comes back through onActivityResult under RC_RESOLVE. A failure without a resolution
 * shows an optional dialog and reports an error code. mConnectOnStart records whether the user
 * asked to sign in, so onStart reconnects only in that case.
 */
package jp.torrevia.neptune.googlegames;

import static jp.torrevia.neptune.constant.NpErrCodeConstant.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;

/**
 * GoogleApiClientの接続とサインインを管理するヘルパー
 *
 * サインイン結果はGameHelperListenerで通知する
 */
public class GameHelper implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /** ログタグ */
    private final static String TAG = GameHelper.class.getSimpleName();

    /** 使用するクライアント */
    public final static int CLIENT_GAMES = 0x01;
    /**
     * These are bit flags: callers OR them into clientsToUse, and setup() tests them with a mask.
     */
    public final static int CLIENT_SNAPSHOT = 0x08;

    /** 接続失敗の解決画面からのコールバック定数 */
    public final static int RC_RESOLVE = 9001;

    /** サインイン結果の通知先 */
    public interface GameHelperListener {
        void onSignInFailed(String errCode);

        void onSignInSucceeded();
    }

    private Activity mActivity;
    private final int mRequestedClients;
    private GoogleApiClient mGoogleApiClient;
    private GameHelperListener mListener;
    private boolean mDebugLog = false;
    private boolean mShowErrorDialogs = true;
    /** ユーザーがサインインした後はonStartで再接続する */
    private boolean mConnectOnStart = false;

    public GameHelper(Activity activity, int clientsToUse) {
        mActivity = activity;
        mRequestedClients = clientsToUse;
    }

    public void enableDebugLog(boolean enabled) {
        mDebugLog = enabled;
    }

    public void setShowErrorDialogs(boolean show) {
        mShowErrorDialogs = show;
    }

    /**
     * 要求されたクライアントでGoogleApiClientを作る
     */
    public void setup(GameHelperListener listener) {
        mListener = listener;
        // This object is passed as both the connection callback and the failure callback, so
        // onConnected, onConnectionSuspended and onConnectionFailed below all report on this
        // client.
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(mActivity, this, this);
        // Saved games are reached through the Games API as well.
        if ((mRequestedClients & (CLIENT_GAMES | CLIENT_SNAPSHOT)) != 0) {
            builder.addApi(Games.API);
        }
        mGoogleApiClient = builder.build();
    }

    public GoogleApiClient getApiClient() {
        return mGoogleApiClient;
    }

    public boolean isSignedIn() {
        // Returns false before setup() has run as well as while the client is disconnected.
        return mGoogleApiClient != null && mGoogleApiClient.isConnected();
    }

    public void beginUserInitiatedSignIn() {
        debugLog("beginUserInitiatedSignIn");
        // Set before connecting, so later onStart calls reconnect automatically until the user
        // signs out or a sign-in fails.
        mConnectOnStart = true;
        mGoogleApiClient.connect();
    }

    public void signOut() {
        if (!isSignedIn()) {
            return;
        }
        debugLog("signOut");
        mConnectOnStart = false;
        Games.signOut(mGoogleApiClient);
        mGoogleApiClient.disconnect();
    }

    public void onStart(Activity activity) {
        mActivity = activity;
        // The activity passed here replaces the stored one, so dialogs and resolution screens open
        // on the current instance.
        if (mConnectOnStart && mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    public void onStop() {
        // Always disconnects, whatever mConnectOnStart holds; onStart decides whether to connect
        // again.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * 接続失敗の解決画面の結果
     */
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        // Results with any other request code are ignored.
        if (requestCode != RC_RESOLVE) {
            return;
        }
        debugLog("onActivityResult responseCode = " + responseCode);
        switch (responseCode) {
        case Activity.RESULT_OK:
            // The user resolved the problem, so the same client retries; success or failure
            // arrives through the callbacks below.
            mGoogleApiClient.connect();
            break;
        case Activity.RESULT_CANCELED:
            // The user backed out: no dialog, and no reconnect on the next start.
            mConnectOnStart = false;
            mListener.onSignInFailed(ERR_GOOGLE_PLAY_GAME_SERVICES_CANCEL);
            break;
        case GamesActivityResultCodes.RESULT_SIGN_IN_FAILED:
            signInFailed(ERR_GOOGLE_PLAY_GAME_SIGN_IN_FAILED, R.string.gamehelper_sign_in_failed);
            break;
        case GamesActivityResultCodes.RESULT_LICENSE_FAILED:
            signInFailed(ERR_GOOGLE_PLAY_GAME_SERVICES_LICENSE_FAILED, R.string.gamehelper_license_failed);
            break;
        case GamesActivityResultCodes.RESULT_APP_MISCONFIGURED:
            signInFailed(ERR_GOOGLE_PLAY_GAME_SERVICES_APP_MISCONFIGURED, R.string.gamehelper_app_misconfigured);
            break;
        // Any other response is reported as ERR_UNKNOWN with a generic message.
        default:
            signInFailed(ERR_UNKNOWN, R.string.gamehelper_unknown_error);
            break;
        }
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        debugLog("onConnected");
        // Every successful connect reports success again, including reconnects after a suspension
        // and those started by onStart.
        mListener.onSignInSucceeded();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        debugLog("onConnectionSuspended cause = " + cause);
        // A suspended connection is reopened at once, and the listener is not told about it.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        debugLog("onConnectionFailed errorCode = " + result.getErrorCode());
        // A resolvable failure sends the user to the resolution screen; the outcome returns
        // through onActivityResult with RC_RESOLVE.
        if (result.hasResolution()) {
            try {
                result.startResolutionForResult(mActivity, RC_RESOLVE);
            } catch (IntentSender.SendIntentException e) {
                // The resolution is gone: try to connect again.
                mGoogleApiClient.connect();
            }
        } else {
            signInFailed(ERR_GOOGLE_PLAY_GAME_SIGN_IN_FAILED, R.string.gamehelper_sign_in_failed);
        }
    }

    /**
     * Every failed sign-in ends here: it clears the auto-reconnect flag, shows the message when
     * dialogs are enabled, and then passes the error code to the listener.
     */
    private void signInFailed(String errCode, int messageId) {
        mConnectOnStart = false;
        if (mShowErrorDialogs) {
            new AlertDialog.Builder(mActivity)
                    .setMessage(mActivity.getString(messageId))
                    .setNeutralButton(android.R.string.ok, null)
                    .show();
        }
        mListener.onSignInFailed(errCode);
    }

    private void debugLog(String message) {
        if (mDebugLog) {
            Log.d(TAG, "#=#=# " + message);
        }
    }
}
