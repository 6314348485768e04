/*
 * When the loading dialog is cancelled, stops any speech SpeechHelper is playing, using the owning
 * adapter's context.
 */
package com.jingchen.pulltorefresh;

import android.content.DialogInterface;

import com.cyvenia.splitmysides.utils.SpeechHelper;

class CancelDialogListener implements DialogInterface.OnCancelListener{
	final MessageListAdapter owner;
	CancelDialogListener(MessageListAdapter owner){
		this.owner = owner;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		SpeechHelper.getInstance().stop(owner.context);
	}

}
