/*
 * Holds one process-wide record of how the app was opened by a URL: a flag, the scheme, host, path
 * and the query parameters as a JSON string. Setters fill it, clear() resets it, and the
 * @NPCallable getters are how the other side reads it.
 */
package jp.torrevia.neptune;

/**
 * URLスキーム経由の起動情報
 * MainActivity が設定し、Unity側が読み出す
 */
public class NpUrlSchemeData {

	/**
	 * Created eagerly, so getInstance() never returns null and every caller shares the same
	 * fields.
	 */
	private static NpUrlSchemeData instance = new NpUrlSchemeData();

	private boolean mIsUrlSchemeAction = false;
	private String mScheme = "";
	private String mHost = "";
	private String mPath = "";
	private String mQueryParamJson = "";

	private NpUrlSchemeData() {}

	public static NpUrlSchemeData getInstance() {
		return instance;
	}

	/**
	 * Resets every field to its starting value, using empty strings rather than null, so a later
	 * launch without a URL reads no stale data.
	 */
	public void clear() {
		mIsUrlSchemeAction = false;
		mScheme = "";
		mHost = "";
		mPath = "";
		mQueryParamJson = "";
	}

	@NPCallable
	public boolean isUrlSchemeAction() {
		return mIsUrlSchemeAction;
	}

	public void setUrlSchemeAction(boolean isUrlSchemeAction) {
		mIsUrlSchemeAction = isUrlSchemeAction;
	}

	@NPCallable
	public String getScheme() {
		return mScheme;
	}

	public void setScheme(String scheme) {
		mScheme = scheme;
	}

	@NPCallable
	public String getHost() {
		return mHost;
	}

	public void setHost(String host) {
		mHost = host;
	}

	@NPCallable
	public String getPath() {
		return mPath;
	}

	public void setPath(String path) {
		mPath = path;
	}

	@NPCallable
	public String getQueryParamJson() {
		return mQueryParamJson;
	}

	public void setQueryParamJson(String queryParamJson) {
		mQueryParamJson = queryParamJson;
	}
}
