/*
 * Passes the item's content to AppUtil.sendSms with the adapter's context, which must be an
 * Activity for the cast.
 */
package com.jingchen.pulltorefresh;

import android.app.Activity;
import android.view.View;

import com.cyvenia.splitmysides.utils.AppUtil;
import com.cyvenia.splitmysides.model.AdItem;

class ValidateClickListener implements View.OnClickListener{
	
	private final AdItem message;
	final MessageListAdapter owner;
	
	ValidateClickListener(MessageListAdapter owner, final AdItem message){
		this.owner = owner;
		this.message = message;
	}
	
	@Override
	public void onClick(View view) {
		   // Message 0 is sent only when sendSms returns true.
		   if (AppUtil.sendSms((Activity) owner.context,
					message.content))
				owner.handler.sendEmptyMessage(0);
	}

}
