/*
 * Loads ad data off the UI thread, choosing among cached data, locally stored data and a network
 * request. With a cache but no network, it applies the cached copy at once. Otherwise it refetches
 * only when the saved time is missing or at least 20 seconds old. On an empty reply it falls back
 * to the cache, and it reports failure through the listener and showError.
 */
package com.cyvenia.splitmysides;

import android.os.AsyncTask;

import com.cyvenia.splitmysides.utils.AppUtil;

class LoadDataTask extends AsyncTask<Void, Integer, Boolean> {
	final AdManager	outer;

	LoadDataTask(AdManager adManager) {
		outer = adManager;
	}

	protected Boolean loadData(Void... paramVarArgs) {
		boolean result = false;
		// Preference key assembled from KeyChars entries; the long stored under it is a time in
		// milliseconds that is compared with now.
		String str2 = KeyChars.primary[7] + KeyChars.secondary[5] + KeyChars.secondary[20] + KeyChars.primary[16]
				+ KeyChars.secondary[15] + KeyChars.secondary[9] + KeyChars.secondary[14] + KeyChars.secondary[20]
				+ KeyChars.secondary[19] + KeyChars.primary[20] + KeyChars.secondary[9] + KeyChars.secondary[13]
				+ KeyChars.secondary[5];
		long l2 = AdManager.prefs.getLong(str2, 0L);
		long l3 = System.currentTimeMillis();
		String str3 = null;
		// i and str3 hold the cached version and data; without a cache they stay 0 and null.
		int i = 0;
		if (outer.hasCache()) {
			i = AdManager.getCachedVersion(outer.context);
			str3 = AdManager.getCachedData(outer.context);
			if ((!new NetworkChecker(outer.context).isNetworkAvailable()) && (i >= 0) && (str3 != null)) {
				if (AdManager.listener != null)
					AdManager.listener.onPointsUpdated(str3, i);
				outer.applyData(str3, i);
				return true;
			}
		}

		// fetch again when no time is stored or it is at least 20 seconds old
		if ((l2 == 0L) || ((l2 != 0L) && (l3 - l2 >= 20000L))) {
			String str1 = KeyChars.primary[21] + KeyChars.extra[1] + KeyChars.primary[16];
			int storedVersion = outer.readStoredVersion(AdManager.prefs, str1);
			// A nonzero stored version reads locally stored data; zero, or a NumberFormatException
			// while reading, requests the data path instead.
			try {
				if (storedVersion != 0)
					str1 = outer.loadStoredData(storedVersion, AdManager.prefs);
				else
					str1 = AdManager.client.request(UrlConfig.baseUrl() + UrlConfig.dataPath(), AdManager.queryParams);
			} catch (NumberFormatException localNumberFormatException) {
				localNumberFormatException.printStackTrace();
				str1 = AdManager.client.request(UrlConfig.baseUrl() + UrlConfig.dataPath(), AdManager.queryParams);
			}
			if (!AppUtil.isEmpty(str1)) {
				result = outer.parseResponse(str1);
			} else if (outer.hasCache()) {
				if ((i >= 0) && (str3 != null)) {
					if (AdManager.listener != null)
						AdManager.listener.onPointsUpdated(str3, i);
					outer.applyData(str3, i);
					result = true;
				}
			} else {
				if (AdManager.listener != null)
					AdManager.listener.onPointsCleared((String) AdManager.texts.get(TextKeys.LOAD_FAILED));
				outer.showError((String) AdManager.texts.get(TextKeys.LOAD_FAILED));
			}
			// If neither parsing nor the cache fallback set result, LOAD_FAILED goes to the
			// listener and is shown.
			if (!result) {
				if (AdManager.listener != null)
					AdManager.listener.onPointsCleared((String) AdManager.texts.get(TextKeys.LOAD_FAILED));
				outer.showError((String) AdManager.texts.get(TextKeys.LOAD_FAILED));
			}
		} else if ((outer.hasCache()) && (i >= 0) && (str3 != null)) {
			if (AdManager.listener != null)
				AdManager.listener.onPointsUpdated(str3, i);
			outer.applyData(str3, i);
			result = true;
		}
		return result;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return loadData(params);
	}

}
