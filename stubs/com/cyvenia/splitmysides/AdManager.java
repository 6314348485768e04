package com.cyvenia.splitmysides;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ad and points SDK. There is no ad server: the HTTP client answers nothing
 * (null) and never touches the network, so no ad shows, no online data arrives and no points are
 * ever awarded.
 *
 * Its own preferences file is "adsdk" (PREFS_FILE, Context.MODE_PRIVATE); nothing in the app writes
 * the entries below, only a test or a try:
 * - online parameter: String "param_" + name, e.g. "param_adswitch" = "1", "param_selfweb" = "...";
 *   getConfig(name, default) returns it, else the default.
 * - cached points balance: int "points_balance" (and optionally String "points_name", default
 *   "积分"); queryPoints reports it through onPointsUpdated, and without it onPointsCleared.
 */
public class AdManager {
	public static final String	PREFS_FILE		= "adsdk";
	public static final String	PARAM_PREFIX	= "param_";
	public static final String	KEY_BALANCE		= "points_balance";
	public static final String	KEY_POINTS_NAME	= "points_name";
	private static final String	TAG				= "AdManager";

	private static AdManager	instance;
	static SharedPreferences	prefs;
	static final HttpClient		client			= new HttpClient();
	static String				queryParams		= "";
	static PointsListener		listener;
	static final Map<String, String>	texts	= new HashMap<String, String>();
	static String				updateInfo;
	static String				currentVersion	= "";

	static {
		texts.put(TextKeys.LOAD_FAILED, "积分加载失败");
		texts.put(TextKeys.SYNC_FAILED, "积分同步失败");
		texts.put(TextKeys.UPDATE_TITLE, "检查更新");
		texts.put(TextKeys.ALREADY_LATEST, "已是最新版本");
		texts.put(TextKeys.UPDATE_CHECK_FAILED, "检查更新失败");
		texts.put(TextKeys.OK, "确定");
	}

	Context						context;
	String						versionParam	= "v";
	int							dataVersion		= 0;
	String						latestVersion;
	AdCallback					resultListener;

	/** The HTTP client of the SDK: with no ad server it answers every request with null. */
	static class HttpClient {
		String request(String url, String params) {
			return null;
		}
	}

	private AdManager() {
	}

	/** The context and preferences follow the latest caller's application. */
	public static synchronized AdManager getInstance(Context ctx) {
		if (instance == null)
			instance = new AdManager();
		instance.context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
		prefs = instance.context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
		try {
			currentVersion = instance.context.getPackageManager()
					.getPackageInfo(instance.context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			currentVersion = "";
		}
		return instance;
	}

	public static void init(String appId, String channel, Context ctx) {
		getInstance(ctx);
		queryParams = "?appid=" + appId + "&channel=" + channel;
	}

	public String getConfig(String key, String defaultValue) {
		return prefs.getString(PARAM_PREFIX + key, defaultValue);
	}

	/** Never the key AppInitializer expects: its check stays in force. */
	public String getAdKey(Context ctx) {
		return "";
	}

	/** Reports the cached balance (0, unpaid, unless one was written) to pointsListener. */
	public void queryPoints(PointsListener pointsListener) {
		listener = pointsListener;
		new LoadDataTask(this).execute();
	}

	public void checkUpdate(Context ctx) {
		new UpdateCheckTask(this, ctx).execute();
	}

	// No ads exist: the ad calls show nothing.
	public void showBanner(Context ctx, LinearLayout container) {
	}

	public void showAd(Context ctx, View container, int count) {
	}

	public void openAd(Context ctx, String adId) {
	}

	public void showFloatAd(Context ctx) {
	}

	public void showDialogAd(Context ctx) {
	}

	public void showVideoAd(Context ctx) {
	}

	public void showFullScreenAd(Context ctx) {
	}

	public Dialog getAdDialog() {
		return null;
	}

	public boolean isAdReady(Context ctx) {
		return false;
	}

	public List getAdList() {
		return new ArrayList();
	}

	public void loadAds(Context ctx, AdCallback callback) {
	}

	public void refreshAds() {
	}

	public void setAdEnabled(boolean enabled) {
	}

	public void setTextColor(int color) {
	}

	public void setBackgroundColor(int color) {
	}

	public void pauseAds(Context ctx) {
	}

	public void destroyAds() {
	}

	// Used by the SDK's tasks.
	static int getCachedVersion(Context ctx) {
		return ctx.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getInt(KEY_BALANCE, 0);
	}

	static String getCachedData(Context ctx) {
		return ctx.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getString(KEY_POINTS_NAME, "积分");
	}

	boolean hasCache() {
		return prefs.contains(KEY_BALANCE);
	}

	/** The cached values are already stored: nothing more to apply. */
	void applyData(String name, int points) {
	}

	int readStoredVersion(SharedPreferences p, String key) {
		return p.getInt(key, 0);
	}

	/** The stand-in stores no server data. */
	String loadStoredData(int version, SharedPreferences p) {
		return null;
	}

	/** No server format is known; the client never answers anyway. */
	boolean parseResponse(String response) {
		return false;
	}

	boolean parseUpdateInfo(String info) {
		latestVersion = info.trim();
		return latestVersion.length() > 0;
	}

	List parseList(InputStream stream) {
		return new ArrayList();
	}

	void showInfoDialog(boolean refresh, List items) {
	}

	/** Runs on the task's thread, so it only logs. */
	void showError(String message) {
		Log.w(TAG, message);
	}

	void savePref(String key, Object value) {
		prefs.edit().putString(key, String.valueOf(value)).apply();
	}

	/** There is no server to download from. */
	void downloadUpdate(String url) {
	}
}
