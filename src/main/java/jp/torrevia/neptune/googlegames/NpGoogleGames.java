/*
 * Bridges Unity to Google Play Games Services through one shared instance. Unity calls its
 * methods, and each outcome returns through UnityPlayer.UnitySendMessage to a fixed GameObject,
 * naming a method such as onSignInSucceeded or onLoadFailed and passing either data or an error
 * code string. signedIn must come first, since it stores the Activity and builds the GameHelper
 * whose API client all later calls use; most calls made before sign-in return at once with
 * ERR_NOT_SIGNED_IN. Loads and saves run blocking snapshot calls in an AsyncTask started on the UI
 * thread, settle conflicts by keeping the newer snapshot, and report from onPostExecute.
 */
package jp.torrevia.neptune.googlegames;

import static jp.torrevia.neptune.constant.NpErrCodeConstant.*;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.games.snapshot.Snapshots;
import com.unity3d.player.UnityPlayer;

import java.io.IOException;

/**
 * ゲームサービスとのブリッジ役クラス
 * 
 * このクラスからGooleGameServiceの各種サービスを実行可能
 * 
 */
public class NpGoogleGames {

    /** デバッグログフラグ */
    private boolean isDebug = false;

    /** ログタグ */
    private final static String TAG = NpGoogleGames.class.getSimpleName();

    /** Snapshot衝突をresolveして成功するまでのretry数デフォルト*/
    private final static int MAX_SNAPSHOT_RESOLVE_RETRIES = 5;

    /** Snapshot衝突をresolveして成功するまでのretry数*/
    private int mResolveRetryMax = MAX_SNAPSHOT_RESOLVE_RETRIES;

    /** シングルトンのインスタンス*/
    private static NpGoogleGames instance = new NpGoogleGames();

    /** Unityの呼び出し元ゲームオブジェクト名 **/
    private final static String CALLBACK_GAMEOBJ_NAME = "Neptune.GameService.NpGameServiceSingleton";
    /** セーブデータ選択画面からのコールバック定数 */
    private static final int RC_SELECT_SNAPSHOT = 9002;
    /** アチーブメント画面からのコールバック定数 */
    private static final int REQUEST_ACHIEVEMENTS = 8000;
    /** GAME(activity)オブジェクト */
    private Activity mActivity;
	/** GameHelperオブジェクト */
	private GameHelper mGameHelper;
	/** プライベートコンストラクタ。外部からnewさせない */
	private NpGoogleGames() { }

    /**
     * インスタンスを返す
     * シングルトン
     */
    public static NpGoogleGames getInstance() {
        // Created eagerly at class load, so every Unity call shares one helper and one retry
        // limit.
        return instance;
    }

    /**
     * GameHelperゲッター<br>
     *
     * @return GameHelperインスタンス
     */
    public GameHelper getmGameHelper() {
        // Null until signedIn's UI-thread runnable has run; each signedIn call made while not
        // signed in replaces it with a new helper.
        return mGameHelper;
    }

    /**
     * デバッグログ出力フラグ設定
     * @param isDebug 出力有無
     */
    @NPCallable
    public void enableDebugLog(boolean isDebug) {
        // debugLog reads this on every call, but it is copied into the GameHelper's logging and
        // error dialogs only when signedIn builds a new helper, so a later change does not reach
        // an existing helper.
        this.isDebug = isDebug;
    }

    /**
     * Snapshot衝突解決のretry数をセット
     */
    @NPCallable
    public void setResolveRetryMax(int resolveRetryMax) {
        debugLog("resolveRetryMax = " + resolveRetryMax);
        // There is no range check. Any value of 1 or less still allows exactly one resolveConflict
        // per open, because processSnapshotOpenResult compares only after that first attempt; for
        // example, 0 gives one attempt, then null if the conflict remains.
        mResolveRetryMax = resolveRetryMax;
    }

    /**
     * Snapshot衝突解決のretry数ゲッター
     */
    @NPCallable
    public int getResolveRetryMax() {
        return mResolveRetryMax;
    }

    /**
     * サインイン<br>
     * 既にサインイン済みの場合はonSignInSucceeded、メタデータがない場合はonSignInFailedを返す
     * @param activity 親Activity
     * @param clientsToUse GameHelperClientオプション
     */
    @NPCallable
    public void signedIn(final Activity activity, final int clientsToUse) {
        debugLog("signedIn start.");
        // Stored before the metadata check because metadataCheck reads the package manager through
        // it. Later load and save calls also post their work to this Activity's UI thread.
        mActivity = activity;
        // A missing or false useGamePlayService meta-data entry stops here with onSignInFailed and
        // an empty message, so no GameHelper is built.
        if(!metadataCheck()) {
            Log.e(TAG, "Metadata is not set to AndroidManifest.xml.");
            UnityPlayer.UnitySendMessage(CALLBACK_GAMEOBJ_NAME, "onSignInFailed", "");
            return;
        }
        // A helper that is already signed in is reused and success is reported at once; otherwise
        // a fresh helper replaces any earlier one.
        if(isSignedIn()) {
            UnityPlayer.UnitySendMessage(CALLBACK_GAMEOBJ_NAME, "onSignInSucceeded", "");
        } else {
            // The helper is built on the UI thread, so mGameHelper is assigned after this method
            // returns, and Unity learns the outcome only from the listener callbacks.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mGameHelper = new GameHelper(mActivity, clientsToUse);
                    mGameHelper.enableDebugLog(isDebug);
                    // Error dialogs follow the debug flag, so with debug off, failures reach Unity
                    // only as codes.
                    mGameHelper.setShowErrorDialogs(isDebug);
                    // setup registers the listener before beginUserInitiatedSignIn starts the
                    // attempt, so both outcomes reach Unity through it.
                    mGameHelper.setup(new GameHelper.GameHelperListener() {

                        @Override
                        public void onSignInFailed(String errCode) {
                            // The helper's error code is forwarded unchanged.
                            UnityPlayer.UnitySendMessage(CALLBACK_GAMEOBJ_NAME, "onSignInFailed", errCode);
                        }

                        @Override
                        public void onSignInSucceeded() {
                            UnityPlayer.UnitySendMessage(CALLBACK_GAMEOBJ_NAME, "onSignInSucceeded", "");
                        }
                    });
                    mGameHelper.beginUserInitiatedSignIn();
                }
            });
        }
    }

    /**
     * サインイン済みか<br>
     * @return boolean
     */
    @NPCallable
    public boolean isSignedIn() {
        // False both before the first signedIn has created a helper and whenever the helper's own
        // isSignedIn is false. Every save, load and achievement entry point checks this first.
        return mGameHelper != null && mGameHelper.isSignedIn();
    }

    /**
     * サインアウト
     */
    @NPCallable
    public void signOut() {
        // Does nothing if signedIn has never built a helper. The helper object is kept, and a
        // later signedIn that finds it not signed in builds another.
        if (mGameHelper != null) {
            mGameHelper.signOut();
        }
    }

    /**
     * GooglePlayGameServicesクラウドから指定の「セーブID」のセーブデータを読み込む<br>
     * UIスレッドからAsyncTaskを起動して処理を行う<br>
     *
     * @param snapshotName セーブID
     */
    @NPCallable
    public void savedGamesLoad(final String snapshotName) {
        // Failing here means mGameHelper and mActivity are never used before signedIn has set
        // them.
        if(!isSignedIn()) {
            debugLog("Not SignedIn Err!!");
            UnityPlayer.UnitySendMessage(CALLBACK_GAMEOBJ_NAME, "onLoadFailed", ERR_NOT_SIGNED_IN);
            return;
        }
        // The AsyncTask is created and started from the UI thread, where onPostExecute then runs
        // to send the Unity message.
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                AsyncTask<Void, Void, String> loadTask = new AsyncTask<Void, Void, String>() {
                    /** NPエラーコード. doInBackground writes it and onPostExecute reads it. Each task
                     * has its own, so a load and a save do not overwrite each other's. */
                    private String mNpErrcode = "";

                    protected String doInBackground(Void... params) {
                        // createIfNotFound is false, so a missing save comes back as
                        // STATUS_SNAPSHOT_NOT_FOUND. The await blocks, which is why this runs in
                        // doInBackground.
                        Snapshots.OpenSnapshotResult open = Games.Snapshots.open(mGameHelper.getApiClient(),
                                snapshotName, false)
                                .await();
                        // Conflicts are resolved here; null means one was still unresolved when
                        // the retry limit ran out.
                        open = processSnapshotOpenResult(open, 0);
                        // Null marks failure and makes onPostExecute send mNpErrcode; any non-null
                        // string, even an empty one, counts as a successful load.
                        String result = null;
                        if (open == null) {
                            mNpErrcode = ERR_NOT_CONFLICT_RESOLUTION;
                        } else if (open.getStatus().isSuccess()) {
                            try {
                                byte[] data = open.getSnapshot()
                                        .getSnapshotContents().readFully();
                                // Decoded with the platform default charset, matching the
                                // getBytes() encoding in savedGamesUpdate.
                                result = new String(data);
                            } catch (IOException e) {
                                e.printStackTrace();
                                // This code exists only as a local literal, not in
                                // NpErrCodeConstant.
                                String ERR_IO_EXCEPTION = "303";
                                mNpErrcode = ERR_IO_EXCEPTION;
                            }
                        } else {
                            debugLog("savedGamesLoad : Snapshots.open Failed.");
                            switch (open.getStatus().getStatusCode()) {
                            case GamesStatusCodes.STATUS_SNAPSHOT_NOT_FOUND:
                                // A save name that has never been written is reported as a
                                // successful load: Unity gets onLoadSucceeded with an empty
                                // string.
                                result = "";
                                break;
                            // Status code 15 is mapped to ERR_SNAPSHOT_TIMEOUT ("116");
                            // savedGamesUpdate maps it the same way.
                            case 15:
                                mNpErrcode = ERR_SNAPSHOT_TIMEOUT;
                                break;
                            case GamesStatusCodes.STATUS_SNAPSHOT_CREATION_FAILED:
                                mNpErrcode = ERR_SNAPSHOT_CREATION_FAILED;
                                break;
                            case GamesStatusCodes.STATUS_SNAPSHOT_CONTENTS_UNAVAILABLE:
                                mNpErrcode = ERR_SNAPSHOT_CONTENTS_UNAVAILABLE;
                                break;
                            case GamesStatusCodes.STATUS_SNAPSHOT_COMMIT_FAILED:
                                mNpErrcode = ERR_SNAPSHOT_COMMIT_FAILED;
                                break;
                            case GamesStatusCodes.STATUS_SNAPSHOT_FOLDER_UNAVAILABLE:
                                mNpErrcode = ERR_SNAPSHOT_FOLDER_UNAVAILABLE;
                                break;
                            // Any other status code is sent as its decimal text, so Unity can
                            // receive values that are not in NpErrCodeConstant.
                            default:
                                mNpErrcode = String.valueOf(open.getStatus()
                                        .getStatusCode());
                                break;
                            }
                        }
                        return result;
                    }

                    @Override
                    protected void onPostExecute(String result) {
                        if (result != null) {
                            UnityPlayer.UnitySendMessage(
                                    CALLBACK_GAMEOBJ_NAME,
                                    "onLoadSucceeded", result);
                        } else {
                            UnityPlayer.UnitySendMessage(
                                    CALLBACK_GAMEOBJ_NAME,
                                    "onLoadFailed",
                                    mNpErrcode);
                        }
                    }
                };
                // Each Unity call starts a new task; nothing here queues or cancels an earlier
                // one.
                loadTask.execute();
            }
        });
    }

    /**
     * セーブエンドポイント（DeprecatedなActivity）を呼び出しセーブデータを選択<br>
     * 以下メソッドは使用しない<br>
     *
     * @param activity 親とするActivity
     */
    @Deprecated
    public void savedGamesSelect(Activity activity) {
        if(!isSignedIn()) {
            UnityPlayer.UnitySendMessage(CALLBACK_GAMEOBJ_NAME, "", ERR_NOT_SIGNED_IN);
            return;
        }
        // Options for the picker screen: an add button, permission to delete, and at most two
        // snapshots listed.
        final boolean allowAddButton = true;
        final boolean allowDelete = true;
        final int maxSnapshots = 2;

        // ここでアクティビティを呼び出して、セーブファイルを選択させる
        Intent intent = Games.Snapshots.getSelectSnapshotIntent(
                mGameHelper.getApiClient(), "Saved Games",
                allowAddButton,
                allowDelete,
                maxSnapshots);

        // The pick returns to the given Activity's onActivityResult with RC_SELECT_SNAPSHOT
        // (9002). This class's onActivityResult reacts only to REQUEST_ACHIEVEMENTS.
        activity.startActivityForResult(intent, RC_SELECT_SNAPSHOT);
    }

    /**
     * GooglePlayGameServicesクラウドに指定「セーブID」と一致するセーブデータを保存<br>
     * UIスレッドからAsyncTaskを起動して処理を実行<br>
     *
     * @param snapshotName セーブID
     * @param saveData JSONデータ
     */
    @NPCallable
    public void savedGamesUpdate(final String snapshotName, final String saveData) {
        // Same guard as savedGamesLoad, but reporting through onSaveFailed.
        if(!isSignedIn()) {
            debugLog("Not SignedIn Err!!");
            UnityPlayer.UnitySendMessage(CALLBACK_GAMEOBJ_NAME, "onSaveFailed", ERR_NOT_SIGNED_IN);
            return;
        }
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Encoded on the UI thread before the task starts, using the platform default
                // charset that savedGamesLoad also decodes with.
                final byte[] data = saveData.getBytes();
                AsyncTask<Void, Void, Boolean> updateTask = new AsyncTask<Void, Void, Boolean>() {
                    /** NPエラーコード, this task's own. */
                    private String mNpErrcode = "";
                    @Override
                    protected Boolean doInBackground(Void... params) {
                        Snapshots.OpenSnapshotResult open = Games.Snapshots.open(
                                mGameHelper.getApiClient(), snapshotName, true).await();
                        // Conflict handling is shared with the load path. A null result means the
                        // conflict outlasted mResolveRetryMax attempts.
                        open = processSnapshotOpenResult(open, 0);
                        boolean result = false;
                        if (open == null) {
                            mNpErrcode = ERR_NOT_CONFLICT_RESOLUTION;
                        } else if (open.getStatus().isSuccess()) {
                            Snapshot snapshot = open.getSnapshot();
                            SnapshotContents contents = snapshot.getSnapshotContents();
                            // writeBytes replaces the snapshot's contents with the whole save;
                            // nothing from the earlier data is merged.
                            contents.writeBytes(data);

                            // EMPTY_CHANGE commits the data without setting any metadata field,
                            // and the commit also closes the snapshot.
                            Snapshots.CommitSnapshotResult commit =
                                    Games.Snapshots.commitAndClose(mGameHelper.getApiClient(),
                                    snapshot, SnapshotMetadataChange.EMPTY_CHANGE)
                                    .await();
                            // A failed commit sends the raw status code as text.
                            // ERR_SNAPSHOT_COMMIT_FAILED is used only when open itself reports
                            // that status.
                            if(!commit.getStatus().isSuccess()) {
                                debugLog("Failed to commit Snapshot.");
                                mNpErrcode = String.valueOf(commit.getStatus().getStatusCode());
                            } else {
                                result = true;
                            }
                        } else {
                            debugLog("Could not open Snapshot for update.");
                            // Same mapping as savedGamesLoad, except that there is no not-found
                            // case; that status would fall through to the raw code in default.
                            switch (open.getStatus().getStatusCode()) {
                            case 15:
                                mNpErrcode = ERR_SNAPSHOT_TIMEOUT;
                                break;
                            case GamesStatusCodes.STATUS_SNAPSHOT_CREATION_FAILED:
                                mNpErrcode = ERR_SNAPSHOT_CREATION_FAILED;
                                break;
                            case GamesStatusCodes.STATUS_SNAPSHOT_CONTENTS_UNAVAILABLE:
                                mNpErrcode = ERR_SNAPSHOT_CONTENTS_UNAVAILABLE;
                                break;
                            case GamesStatusCodes.STATUS_SNAPSHOT_COMMIT_FAILED:
                                mNpErrcode = ERR_SNAPSHOT_COMMIT_FAILED;
                                break;
                            case GamesStatusCodes.STATUS_SNAPSHOT_FOLDER_UNAVAILABLE:
                                mNpErrcode = ERR_SNAPSHOT_FOLDER_UNAVAILABLE;
                                break;
                            default:
                                mNpErrcode = String.valueOf(open.getStatus().getStatusCode());
                                break;
                            }
                        }
                        return result;
                    }
                    @Override
                    protected void onPostExecute(Boolean result) {
                        // doInBackground always returns a boolean, so the unboxing here never
                        // meets null.
                        if (result) {
                            UnityPlayer.UnitySendMessage(CALLBACK_GAMEOBJ_NAME, "onSaveSucceeded", "");
                        } else {
                            UnityPlayer.UnitySendMessage(CALLBACK_GAMEOBJ_NAME, "onSaveFailed", mNpErrcode);
                        }
                    }
                };
                // セーブ処理を実行
                updateTask.execute();
            }
        });
    }

    /**
     * アチーブメントをアンロック<br>
     *
     * @param achievementId アチーブメントID
     */
    @NPCallable
    public void unlockAchievements(String achievementId) {
        if(!isSignedIn()) {
            debugLog("Not SignedIn Err!!");
            UnityPlayer.UnitySendMessage(CALLBACK_GAMEOBJ_NAME, "onUnlockFailed", ERR_NOT_SIGNED_IN);
            return;
        }
        debugLog("unlockAchievements : achievementId = " + achievementId);
        // unlockImmediate's result arrives later through this callback, and the Unity message is
        // sent from there, not from this method.
        Games.Achievements.unlockImmediate(mGameHelper.getApiClient(), achievementId)
            .setResultCallback(new ResultCallback<Achievements.UpdateAchievementResult>() {

                @Override
                public void onResult(Achievements.UpdateAchievementResult updateResult) {
                    debugLog("unlockAchievements StatusCode = " + updateResult.getStatus().getStatusCode());
                    // Unity sees no difference between STATUS_OK, status 5 and
                    // STATUS_ACHIEVEMENT_UNLOCKED; all three send onUnlockSucceeded.
                    switch(updateResult.getStatus().getStatusCode()) {
                        case GamesStatusCodes.STATUS_OK:
                        case 5:
                        case GamesStatusCodes.STATUS_ACHIEVEMENT_UNLOCKED:
                            UnityPlayer.UnitySendMessage(CALLBACK_GAMEOBJ_NAME, "onUnlockSucceeded", "");
                            break;
                        // Only these two failures map to NpErrCodeConstant values ("123" and
                        // "121"); every other code is sent as its raw number.
                        case GamesStatusCodes.STATUS_ACHIEVEMENT_UNLOCK_FAILURE:
                            UnityPlayer.UnitySendMessage(CALLBACK_GAMEOBJ_NAME, "onUnlockFailed", ERR_ACHIEVEMENT_UNLOCK_FAILURE);
                            break;
                        case GamesStatusCodes.STATUS_ACHIEVEMENT_UNKNOWN:
                            UnityPlayer.UnitySendMessage(CALLBACK_GAMEOBJ_NAME, "onUnlockFailed", ERR_ACHIEVEMENT_UNKNOWN);
                            break;
                        default:
                            UnityPlayer.UnitySendMessage(CALLBACK_GAMEOBJ_NAME, "onUnlockFailed", String.valueOf(updateResult.getStatus().getStatusCode()));
                            break;
                    }
                }
            });
    }

    /**
     * アチーブメントをインクリメント<br>
     *
     * @param achievementId アチーブメントID
     * @param value 増加値
     */
    @NPCallable
    public void incrementAchievements(String achievementId, int value) {
        if(!isSignedIn()) {
            debugLog("Not SignedIn Err!!");
            UnityPlayer.UnitySendMessage(CALLBACK_GAMEOBJ_NAME, "onIncrementFailed", ERR_NOT_SIGNED_IN);
            return;
        }
        debugLog("incrementAchievements : achievementId = " + achievementId + ", value = " + value);
        // value goes to the service without any check here, and the outcome reaches Unity only
        // through the callback below.
        Games.Achievements.incrementImmediate(mGameHelper.getApiClient(), achievementId, value)
            .setResultCallback(new ResultCallback<Achievements.UpdateAchievementResult>() {

                @Override
                public void onResult(Achievements.UpdateAchievementResult updateResult) {
                    debugLog("incrementAchievements StatusCode = " + updateResult.getStatus().getStatusCode());
                    switch(updateResult.getStatus().getStatusCode()) {
                        // Uses the same three success codes as unlockAchievements.
                        case GamesStatusCodes.STATUS_OK:
                        case 5:
                        case GamesStatusCodes.STATUS_ACHIEVEMENT_UNLOCKED:
                            UnityPlayer.UnitySendMessage(CALLBACK_GAMEOBJ_NAME, "onIncrementSucceeded", "");
                            break;
                        case GamesStatusCodes.STATUS_ACHIEVEMENT_UNKNOWN:
                            UnityPlayer.UnitySendMessage(CALLBACK_GAMEOBJ_NAME, "onIncrementFailed", ERR_ACHIEVEMENT_UNKNOWN);
                            break;
                        // Incrementing an achievement that is not incremental gives
                        // ERR_ACHIEVEMENT_NOT_INCREMENTAL ("122"). An unlock failure has no
                        // mapping on this path and falls to the raw code.
                        case GamesStatusCodes.STATUS_ACHIEVEMENT_NOT_INCREMENTAL:
                            UnityPlayer.UnitySendMessage(CALLBACK_GAMEOBJ_NAME, "onIncrementFailed", ERR_ACHIEVEMENT_NOT_INCREMENTAL);
                            break;
                        default:
                            UnityPlayer.UnitySendMessage(CALLBACK_GAMEOBJ_NAME, "onIncrementFailed", String.valueOf(updateResult.getStatus().getStatusCode()));
                            break;
                    }
                }
            });
    }

    /**
     * アチーブメント一覧を表示<br>
     *
     * @param activity 親ActivityのGameオブジェクト
     */
    @NPCallable
    public void showAchievements(Activity activity) {
        // Unlike the other entry points, this returns without any Unity message, so a caller
        // waiting for a reply gets none.
        if(!isSignedIn()) {
            debugLog("Not SignedIn Err!!");
            return;
        }
        debugLog("showAchievements");
        // The screen's result returns to the given Activity's onActivityResult with
        // REQUEST_ACHIEVEMENTS (8000). It reaches onActivityResult here only if that Activity
        // passes it on.
        activity.startActivityForResult(
            Games.Achievements.getAchievementsIntent(mGameHelper.getApiClient()), REQUEST_ACHIEVEMENTS);
    }

    /**
     * Activityからのコールバック<br>
     * アチーブメント画面から再接続要求で戻った場合は接続を切断する。
     *
     * @param requestCode リクエストコード
     * @param responseCode レスポンスコード
     * @param intent メッセージ
     */
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        // Only the achievements screen is handled; other request codes, RC_SELECT_SNAPSHOT
        // included, are ignored.
        if(REQUEST_ACHIEVEMENTS == requestCode) {
            debugLog("onActivityResult responseCode = " + responseCode);
            if(responseCode == GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED) {
                // Disconnecting the API client is the only reaction; nothing is sent to Unity.
                mGameHelper.getApiClient().disconnect();
            }
        }
    }

    /**
     * マニフェストファイルのメタデータ有無チェック
     *
     * @return GooglePlayGameServiceの使用有無
     */
    private boolean metadataCheck() {
        // Starts false, so any failure below makes signedIn report onSignInFailed.
        boolean result = false;
        try {
            ApplicationInfo applicationInfo = mActivity.getPackageManager().getApplicationInfo(
                mActivity.getPackageName(), PackageManager.GET_META_DATA);
            // If the manifest has no meta-data at all, metaData is null and containsKey throws;
            // the generic catch turns that into false.
            if (applicationInfo != null &&
                applicationInfo.metaData.containsKey("useGamePlayService")) {
                // Bundle.getBoolean returns false when the value is not a boolean, so only a true
                // boolean entry lets sign-in proceed.
                result = applicationInfo.metaData.getBoolean("useGamePlayService");
            }
        }catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Snapshotオープン結果の後処理（衝突解決）
     * @param open オープン結果
     * @param retryCount これまでのretry数
     * @return 処理後のオープン結果。衝突が解決できなかった場合はnull
     */
    private Snapshots.OpenSnapshotResult processSnapshotOpenResult(Snapshots.OpenSnapshotResult open,
            int retryCount) {
        Snapshots.OpenSnapshotResult result = open;
        // Counted before the check, so the first pass, called with 0, is pass 1.
        retryCount++;
        int status = result.getStatus().getStatusCode();
        debugLog("Save Result status: " + status);
        // Results other than STATUS_SNAPSHOT_CONFLICT, failures included, are returned unchanged
        // for the caller to map.
        switch (status) {
        case GamesStatusCodes.STATUS_SNAPSHOT_CONFLICT:
            // 衝突発生時の処理
            debugLog("GamesStatusCodes.STATUS_SNAPSHOT_CONFLICT");
            Snapshot resolvedSnapshot;
            Snapshot snapshot = result.getSnapshot();
            Snapshot conflictSnapshot = result.getConflictingSnapshot();
            // 最終保存時がより新しいものにする
            resolvedSnapshot = snapshot;
            // The later last-modified time wins, and a tie keeps the snapshot from getSnapshot.
            // For example, times 1000 and 2000 pick the conflicting snapshot.
            if (snapshot.getMetadata().getLastModifiedTimestamp() < conflictSnapshot
                    .getMetadata().getLastModifiedTimestamp()) {
                resolvedSnapshot = conflictSnapshot;
            }

            // Resolve the conflict
            Snapshots.OpenSnapshotResult resolveResult = Games.Snapshots.resolveConflict(
                    mGameHelper.getApiClient(), result.getConflictId(), resolvedSnapshot)
                    .await();
            // With the default of 5, passes 1-4 resolve and recurse. Pass 5 resolves once more and
            // recurses only when that ends the conflict; a conflict still left then returns null,
            // so there are at most five resolveConflict calls.
            if (retryCount < mResolveRetryMax
                    || resolveResult.getStatus().getStatusCode() != GamesStatusCodes.STATUS_SNAPSHOT_CONFLICT) {
                // Recurse to try again
                debugLog("ConflictRetry : retryCount = " + retryCount);
                // The resolve result can itself be another conflict, which the next pass resolves
                // in turn; a non-conflict result passes through that call unchanged.
                result = processSnapshotOpenResult(resolveResult, retryCount);
            } else {
                // Fail, return null.
                String message = "Could not resolve snapshot conflicts";
                debugLog(message);
                // Both callers turn null into ERR_NOT_CONFLICT_RESOLUTION ("117").
                result = null;
            }
            break;
        default:
            break;
        }
        return result;
    }

    /**
     * デバッグモードのログ出力 .
     *
     * @param message ログメッセージ
     */
    private void debugLog(String message) {
        // The flag is read on each call, so enableDebugLog takes effect for the very next message.
        if (isDebug) {
            Log.d(TAG, "#=#=# " + message);
        }
    }
}
