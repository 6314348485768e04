/*
 * Requests the list from the list URL in the background, parses the UTF-8 bytes of a non-empty
 * response with AdManager.parseList, then shows the info dialog with the parsed items.
 */
package com.cyvenia.splitmysides;

import android.os.AsyncTask;

import com.cyvenia.splitmysides.utils.AppUtil;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

class LoadListTask extends AsyncTask<Void, Integer, Boolean> {
	final AdManager	outer;
	String			response	= "";
	List			items		= null;
	boolean			refresh		= false;

	LoadListTask(AdManager adManager, boolean refresh) {
		outer = adManager;
		this.refresh = refresh;
	}

	protected Boolean loadList(Void... params) {
		boolean result = false;
		response = AdManager.client.request((UrlConfig.listBaseUrl() + UrlConfig.listPath()), AdManager.queryParams);
		try {
			if (!AppUtil.isEmpty(response)) {
				ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes("UTF-8"));
				items = outer.parseList(stream);
				result = true;
			}
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		return result;
	}

	protected void onListLoaded(Boolean result) {
		// The result flag is not checked, so on an empty response items stays null and is still
		// passed along with refresh.
		outer.showInfoDialog(refresh, items);
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return loadList(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		onListLoaded(result);
	}

}
