/*
 * Defines the error codes sent back to Unity as strings, grouped by number range: purchase
 * (100–107), sign-in (108–111), saved games (112–117), achievements and sign-in state (121–124), a
 * catch-all 199, billing (200–202), JSON (300) and verification (400–402). NpGoogleGames imports
 * them statically and passes them as the message argument of its Unity failure callbacks, such as
 * onLoadFailed or onUnlockFailed. Because they are strings, they go to UnitySendMessage without
 * conversion. Declaration order does not follow numeric order; the snapshot group, for example,
 * reads 114, 113, 112.
 */
package jp.torrevia.neptune.constant;

/**
 * native extensionにて独自定義したエラーコード一覧
 */

public class NpErrCodeConstant {

	// Purchase
	/** エラーコード：product_id未発見 */
	public final static String ERR_NOT_PRODUCT_ID = "100";

	/** エラーコード：購入キャンセル */
	public final static String ERR_PURCHASE_CANCEL = "101";

	/** エラーコード：GooglePlay処理失敗 */
	public final static String ERR_GOOGLE_PLAY_FAILED = "102";

	/** エラーコード：GooglePlay処理失敗(詳細) */
	public final static String ERR_DETAIL_GOOGLE_PLAY_FAILED = "103";

	/** エラーコード：未消費の購入処理が存在 */
	public final static String ERR_NOT_FINISHED_TRANSACTION = "104";

	/** エラーコード：アイテム所持済 */
	public final static String ERR_ITEM_ALREADY_OWNED = "107";

	/** エラーコード：サインインキャンセル */
	public final static String ERR_GOOGLE_PLAY_GAME_SERVICES_CANCEL = "108";

	/** エラーコード：サインイン失敗 */
	public final static String ERR_GOOGLE_PLAY_GAME_SIGN_IN_FAILED = "109";

	/** エラーコード：ライセンスエラー */
	public final static String ERR_GOOGLE_PLAY_GAME_SERVICES_LICENSE_FAILED = "110";

	/** エラーコード：GameServicesのApp-ID設定誤り */
	public final static String ERR_GOOGLE_PLAY_GAME_SERVICES_APP_MISCONFIGURED = "111";


	// Game Saving
	/** エラーコード：セーブOpenエラー（新規作成失敗） */
	public final static String ERR_SNAPSHOT_CREATION_FAILED	= "114";

	/** エラーコード：セーブOpenエラー（データ取得失敗） */
	public final static String ERR_SNAPSHOT_CONTENTS_UNAVAILABLE = "113";

	/** エラーコード：セーブOpen、Closeエラー（Commit失敗） */
	public final static String ERR_SNAPSHOT_COMMIT_FAILED = "112";

	/** エラーコード：セーブエラー（フォルダ不足） */
	public final static String ERR_SNAPSHOT_FOLDER_UNAVAILABLE = "115";

	/** エラーコード：セーブOpenエラー（タイムアウト） */
	public final static String ERR_SNAPSHOT_TIMEOUT	= "116";
	// 衝突解決展開されない場合
	public final static String ERR_NOT_CONFLICT_RESOLUTION	= "117";

	// Achievements
	/** エラーコード：Achievement ID不明 */
	public final static String ERR_ACHIEVEMENT_UNKNOWN = "121";
	/** エラーコード：非インクリメントなAchievementの場合 */
	public final static String ERR_ACHIEVEMENT_NOT_INCREMENTAL = "122";
	/**
	 * Sent to Unity's onUnlockFailed when Play Games reports STATUS_ACHIEVEMENT_UNLOCK_FAILURE for
	 * an unlock. The increment path has no mapping to it.
	 */
	public final static String ERR_ACHIEVEMENT_UNLOCK_FAILURE = "123";
	/**
	 * Sent through onLoadFailed, onSaveFailed, onUnlockFailed or onIncrementFailed when a call
	 * arrives before sign-in has succeeded. showAchievements sends nothing in that case.
	 */
	public final static String ERR_NOT_SIGNED_IN = "124";


	/** エラーコード：不明なエラー */
	public final static String ERR_UNKNOWN = "199";

	// in-app-billing-v3
	/** エラーコード:決済可能でない場合 */
	public final static String ERR_CAN_MAKE_PAYMENTS = "200";

	// in-app-billing-v3
	/** エラーコード:接続エラー */
	public final static String ERR_SUPPORT_ERR = "201";

	/** エラーコード:ネットワークエラー */
	public final static String ERR_PURCHASE_NETWOOK = "202";

	// json
	/** エラーコード:JSONエラー */
	public final static String ERR_JSON_EXCEPTION = "300";

	// 検証エラー
	public final static String ERR_VENUS_STATUS_2 = "400";
	public final static String ERR_VENUS_STATUS_3 = "401";
	public final static String ERR_VENUS_STATUS_441 = "402";

}
