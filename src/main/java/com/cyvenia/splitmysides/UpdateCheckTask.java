/*
 * Checks for an app update. In the background it fetches update info, caches it in
 * AdManager.updateInfo and parses it. On the UI thread it compares latestVersion with the current
 * version and either starts the download or shows a dialog saying the app is up to date or the
 * check failed.
 */
package com.cyvenia.splitmysides;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.cyvenia.splitmysides.utils.AppUtil;

class UpdateCheckTask extends AsyncTask<Void, Integer, Boolean> {
	final AdManager	outer;
	Context			context	= null;

	UpdateCheckTask(AdManager adManager, Context context) {
		outer = adManager;
		this.context = context;
	}

	protected Boolean checkUpdate(Void... params) {
		boolean result = false;
		try {
			// A non-empty updateInfo from an earlier check is reused without a request; any
			// exception leaves result false.
			if (AppUtil.isEmpty(AdManager.updateInfo))
				AdManager.updateInfo = AdManager.client.request((UrlConfig.baseUrl() + UrlConfig.updatePath()), AdManager.queryParams);
			if (!AppUtil.isEmpty(AdManager.updateInfo))
				result = outer.parseUpdateInfo(AdManager.updateInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * result is not consulted. The outcome depends only on latestVersion as left by
	 * parseUpdateInfo.
	 */
	protected void showUpdateDialog(Boolean result) {
		try {

			// An empty latestVersion shows the check-failed dialog.
			if (!AppUtil.isEmpty(outer.latestVersion)) {
				// Versions compare part by part, numbers as numbers (1.10 is above 1.9). A greater
				// latestVersion starts the download.
				if (compareVersions(outer.latestVersion, AdManager.currentVersion) > 0) {
					outer.downloadUpdate(UrlConfig.baseUrl() + UrlConfig.downloadPath() + AdManager.queryParams);
				} else {
					new AlertDialog.Builder(context).setTitle(AdManager.texts.get(TextKeys.UPDATE_TITLE))
							.setMessage(AdManager.texts.get(TextKeys.ALREADY_LATEST))
							.setPositiveButton(AdManager.texts.get(TextKeys.OK), new UpdateCancelListener(this))
							.create().show();
				}
			} else {
				new AlertDialog.Builder(context).setTitle(AdManager.texts.get(TextKeys.UPDATE_TITLE))
						.setMessage(AdManager.texts.get(TextKeys.UPDATE_CHECK_FAILED))
						.setPositiveButton(AdManager.texts.get(TextKeys.OK), new NoUpdateCancelListener(this))
						.create().show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Compares dotted versions part by part; a missing part counts as 0, a part not a number as text. */
	private static int compareVersions(String a, String b) {
		// Example: 1.10 against 1.9.5 splits into [1,10] and [1,9,5]; the first parts are equal,
		// then 10 > 9 returns a positive value.
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			// Padding a shorter version with "0" makes 1.0 and 1 equal.
			String p = i < x.length ? x[i] : "0", q = i < y.length ? y[i] : "0";
			// Non-numeric parts use string order: comparing 2a with 10 gives 2a as greater,
			// because '1' sorts before '2'.
			int d = p.matches("\\d+") && q.matches("\\d+") ? Long.compare(Long.parseLong(p), Long.parseLong(q)) : p.compareTo(q);
			if (d != 0)
				return d;
		}
		return 0;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return checkUpdate(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		showUpdateDialog(result);
	}

}
