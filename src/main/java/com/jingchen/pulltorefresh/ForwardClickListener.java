/*
 * Shares the item's content as a link with the app name and the configured APK image and APK URLs,
 * then posts message 0 to the adapter's handler.
 */
package com.jingchen.pulltorefresh;

import android.app.Activity;
import android.view.View;

import com.cyvenia.splitmysides.utils.AppUtil;
import com.cyvenia.splitmysides.utils.ShareHelper;
import com.cyvenia.splitmysides.model.AdItem;
import com.cyvenia.splitmysides.settings.AppSettings;

class ForwardClickListener implements View.OnClickListener{
	
	final MessageListAdapter owner;
	private final AdItem message;
	
	ForwardClickListener(MessageListAdapter owner, final AdItem message){
		this.owner = owner;
		this.message = message;
	}
	
	@Override
	public void onClick(View view) {
		
		  // The cast needs the adapter's context to be an Activity.
		  ShareHelper.getInstance().shareLink((Activity) owner.context,
					AppUtil.getAppName(), message.content,
					AppSettings.apkImageUrl, AppSettings.apkUrl);
		  owner.handler.sendEmptyMessage(0);
	}

}
