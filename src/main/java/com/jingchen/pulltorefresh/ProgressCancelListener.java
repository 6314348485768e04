/*
 * When the dialog it is attached to is cancelled, stops SpeechHelper's current speech using the
 * AdAdapter's context.
 */
package com.jingchen.pulltorefresh;

import android.content.DialogInterface;

import com.cyvenia.splitmysides.utils.SpeechHelper;

class ProgressCancelListener implements DialogInterface.OnCancelListener {
	
	final  AdAdapter host;
	ProgressCancelListener(AdAdapter adAdapter){
		host = adAdapter;
	
	} 

	@Override
	public void onCancel(DialogInterface dialog) {
		SpeechHelper.getInstance().stop(host.context);
	}

}
