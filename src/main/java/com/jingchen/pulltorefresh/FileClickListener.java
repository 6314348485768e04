/*
 * Handles a click on a picture that finished downloading: rows with bmp open the ad for their
 * hashId, but only while adEnabled, and other rows show item.url in the picture dialog. The
 * context comes through callback.handler.owner.owner.
 */
package com.jingchen.pulltorefresh;

import android.view.View;

import com.cyvenia.splitmysides.AdManager;
import com.cyvenia.splitmysides.model.AdItem;
import com.cyvenia.splitmysides.settings.AppSettings;
import com.cyvenia.splitmysides.utils.LinkOpener;

class FileClickListener implements View.OnClickListener {
	private final AdItem item;
	final ImageLoadCallback callback;
	
	FileClickListener(ImageLoadCallback callback, AdItem item) {
		this.callback = callback;
		this.item = item;

	}
	@Override
	public void onClick(View v) {
        if (item.bmp != null) {
        	if (AppSettings.adEnabled)
        		AdManager.getInstance(callback.handler.owner.owner.context).openAd(callback.handler.owner.owner.context, item.hashId);
        } else {
	        LinkOpener.showPicDialog(callback.handler.owner.owner.context, item.url);
        }
	}
}
