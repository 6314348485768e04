/*
 * Each time it runs, builds a dialog from the given DialogData with a new DialogBuilder and shows
 * it.
 */
package com.cyvenia.splitmysides;

import android.content.Context;

class ShowDialogRunnable implements Runnable {
	final AdManager		outer;
	final Context		context;
	final DialogData	dialogData;

	ShowDialogRunnable(AdManager adManager, Context context, DialogData dialogData) {
		outer = adManager;
		this.context = context;
		this.dialogData = dialogData;
	}

	@Override
	public void run() {
		new DialogBuilder().build(context, dialogData).show();
	}

}
