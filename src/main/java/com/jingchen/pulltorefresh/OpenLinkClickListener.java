/*
 * Click handler that shares a row's content with its image. A file already at the FileLoader temp
 * path, or no URL at all, is shared at once. Otherwise the adapter's fetcher downloads the file
 * and OpenLinkCallback shares it afterwards.
 */
package com.jingchen.pulltorefresh;

import android.app.Activity;
import android.view.View;

import com.cyvenia.splitmysides.model.AdItem;
import com.cyvenia.splitmysides.utils.AppUtil;
import com.cyvenia.splitmysides.utils.FileLoader;
import com.cyvenia.splitmysides.utils.ShareHelper;

class OpenLinkClickListener implements View.OnClickListener {
	final AdAdapter holder;
	private final AdItem item;

	OpenLinkClickListener(AdAdapter holder, AdItem item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		String filePath = null;
		boolean exist = false;
		if (!AppUtil.isEmpty(this.item.url)) {
			filePath = FileLoader.tempFilePath(this.item.url);
			exist = AppUtil.fileExists(filePath);
		}
		// Message 0 goes out before either branch, so it is sent even when the download later
		// fails.
		this.holder.handler.sendEmptyMessage(0);
		if (exist || AppUtil.isEmpty(this.item.url)) {
			ShareHelper.getInstance().shareImage((Activity) this.holder.context,
					this.item.content, filePath);
		} else {
			this.holder.fetcher.download(this.item.url, FileLoader.fileNameFor(this.item.url),
					new OpenLinkCallback(this, this.item));
		}
	}
}
