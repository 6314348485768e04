/*
 * Shares an item's text together with its image. If the image is already in the temp cache it is
 * shared at once; otherwise it is downloaded first and ContentDownloadCallback shares it when
 * done. Message 0 goes to the adapter's handler on every click, before either path.
 */
package com.jingchen.pulltorefresh;

import android.app.Activity;
import android.view.View;

import com.cyvenia.splitmysides.utils.AppUtil;
import com.cyvenia.splitmysides.utils.FileLoader;
import com.cyvenia.splitmysides.utils.Logger;
import com.cyvenia.splitmysides.utils.ShareHelper;
import com.cyvenia.splitmysides.model.AdItem;

class ContentDownloadClickListener implements View.OnClickListener{
	
	final MessageListAdapter owner;
	private final AdItem message;
	
	ContentDownloadClickListener(MessageListAdapter owner, final AdItem message){
		this.owner = owner;
		this.message = message;
	}
	
	@Override
	public void onClick(View view) {
		boolean downloaded = false;

		String path = null;
		if (!AppUtil.isEmpty(message.url)) {
				path = FileLoader.tempFilePath(message.url);

				if (AppUtil.fileExists(path)) {
					downloaded = true;
				}
		}

		Logger.debug("MyAdapter2", downloaded + " content is "
				+ message.content + " " + message.url);
		
		owner.handler.sendEmptyMessage(0);
		if (!downloaded && !AppUtil.isEmpty(message.url)) {

				owner.downloader.download(message.url, FileLoader.fileNameFor(message.url), new ContentDownloadCallback(this, message));
		} else {
				ShareHelper.getInstance().shareImage((Activity) owner.context,
						message.content, path);
		}
	}

}
