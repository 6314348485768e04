/*
 * Syncs data with the server in the background when a network is available. It loads stored data
 * for a nonzero stored version, then sends the query parameters plus the current data version to
 * the sync path and parses the reply. Without a network, it only saves the data version under a
 * key assembled from KeyChars.
 */
package com.cyvenia.splitmysides;

import android.os.AsyncTask;

import com.cyvenia.splitmysides.utils.AppUtil;

class ServerSyncTask extends AsyncTask<Void, Integer, Boolean> {
	AdManager	outer;

	protected Boolean runSync(Void... paramVarArgs) {
		boolean result = false;
		if (new NetworkChecker(outer.context).isNetworkAvailable()) {
			String str2 = KeyChars.primary[21] + KeyChars.extra[1] + KeyChars.primary[16];
			int i = outer.readStoredVersion(AdManager.prefs, str2);
			if (i != 0)
				outer.loadStoredData(i, AdManager.prefs);
			String str4 = UrlConfig.baseUrl() + UrlConfig.syncPath();
			str2 = AdManager.queryParams + "&" + outer.versionParam + "=" + outer.dataVersion;
			String str5 = AdManager.client.request(str4, str2);
			if (!AppUtil.isEmpty(str5)) {
				result = outer.parseResponse(str5);
			} else {
				result = false;
			}
			// An empty reply or a failed parse reports SYNC_FAILED to the listener and on screen.
			if (!result) {
				if (AdManager.listener != null)
					AdManager.listener.onPointsCleared((String) AdManager.texts.get(TextKeys.SYNC_FAILED));
				outer.showError((String) AdManager.texts.get(TextKeys.SYNC_FAILED));
			}
		} else {
			String str1 = KeyChars.secondary[1] + KeyChars.secondary[23] + KeyChars.secondary[1] + KeyChars.secondary[18]
					+ KeyChars.secondary[4];
			outer.savePref(str1, Integer.valueOf(outer.dataVersion));
		}
		return result;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return runSync(params);
	}

}
