/*
 * Same click behavior as FileClickListener, for a picture decoded from a file already on disk:
 * rows with bmp open their hashId ad only while adEnabled, others show item.url in the picture
 * dialog.
 */
package com.jingchen.pulltorefresh;

import android.view.View;

import com.cyvenia.splitmysides.AdManager;
import com.cyvenia.splitmysides.model.AdItem;
import com.cyvenia.splitmysides.settings.AppSettings;
import com.cyvenia.splitmysides.utils.LinkOpener;

class ImageClickListener implements View.OnClickListener {
	private final AdItem item;
	final ImageLoadHandler handler;
	
	ImageClickListener(ImageLoadHandler h, AdItem item) {
		this.handler = h;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
        if (item.bmp != null) {
        	if (AppSettings.adEnabled)
        		AdManager.getInstance(handler.owner.owner.context).openAd(handler.owner.owner.context, item.hashId);
        } else {
	        LinkOpener.showPicDialog(handler.owner.owner.context, item.url);
        }
	}
}
