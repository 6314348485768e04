/*
 * Receives the result of a share download started by ContentDownloadClickListener. On success it
 * shares the item's content with the downloaded file at path; on failure it posts message 1 to the
 * adapter's handler.
 */
package com.jingchen.pulltorefresh;

import android.app.Activity;

import com.cyvenia.splitmysides.utils.DownloadListener2;
import com.cyvenia.splitmysides.utils.ShareHelper;
import com.cyvenia.splitmysides.model.AdItem;

class ContentDownloadCallback implements DownloadListener2{
	
	final ContentDownloadClickListener owner;
	private final AdItem message;
	
	ContentDownloadCallback(ContentDownloadClickListener owner, final AdItem message){
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void onDownloaded(boolean success, String path, String url) {
			if (success) {
					ShareHelper.getInstance().shareImage(
							(Activity) owner.owner.context, message.content, path);
			} else {
				owner.owner.handler.sendEmptyMessage(1);
			}
	}

}
