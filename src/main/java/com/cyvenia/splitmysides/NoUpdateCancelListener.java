/*
 * Button handler for the dialog shown when the update check fails; it only cancels that dialog.
 */
package com.cyvenia.splitmysides;

import android.content.DialogInterface;

class NoUpdateCancelListener implements DialogInterface.OnClickListener {
	final UpdateCheckTask	outer;

	NoUpdateCancelListener(UpdateCheckTask updateCheckTask) {
		outer = updateCheckTask;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
