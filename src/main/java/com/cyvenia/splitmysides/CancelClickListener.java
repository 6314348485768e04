/*
 * Dialog button handler that only cancels the dialog it is attached to.
 */
package com.cyvenia.splitmysides;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final AdManager	outer;

	CancelClickListener(AdManager adManager) {
		outer = adManager;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
