/*
 * Download result for OpenLinkClickListener: a successful download shares the row's content with
 * the downloaded file through ShareHelper, and a failed one sends message 1 to the adapter's
 * handler.
 */
package com.jingchen.pulltorefresh;

import android.app.Activity;

import com.cyvenia.splitmysides.model.AdItem;
import com.cyvenia.splitmysides.utils.DownloadListener2;
import com.cyvenia.splitmysides.utils.ShareHelper;

class OpenLinkCallback implements DownloadListener2 {
	final OpenLinkClickListener parent;
	private final AdItem item;

	OpenLinkCallback(OpenLinkClickListener parent, AdItem item) {
		this.parent = parent;
		this.item = item;
	}

	@Override
	public void onDownloaded(boolean ok, String filePath, String url) {
		if (ok) {
			ShareHelper.getInstance().shareImage(
					(Activity) this.parent.holder.context,
					this.item.content,
					filePath);
		} else {
			this.parent.holder.handler.sendEmptyMessage(1);
		}
	}
}
