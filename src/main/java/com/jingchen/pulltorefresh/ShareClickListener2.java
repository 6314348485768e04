/*
 * Reads a row's content aloud: shows the adapter's loading dialog, then hands it and its tip view
 * to SpeechHelper along with the current time and the text.
 */
package com.jingchen.pulltorefresh;

import android.view.View;

import com.cyvenia.splitmysides.utils.SpeechHelper;
import com.cyvenia.splitmysides.model.AdItem;

class ShareClickListener2 implements View.OnClickListener{
	
	final MessageListAdapter owner;
	private final AdItem message;
	
	ShareClickListener2(MessageListAdapter owner, final AdItem message){
		this.owner = owner;
		this.message = message;
	}
	@Override
	public void onClick(View view) {
	
		  owner.loadingDialog.show();
		  SpeechHelper.getInstance().speak(owner.context, owner.loadingDialog, owner.tipView,
					System.currentTimeMillis(), message.content);
	}
}
