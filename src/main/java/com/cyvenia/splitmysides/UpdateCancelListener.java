/*
 * Button handler for the already-latest dialog; it only cancels that dialog.
 */
package com.cyvenia.splitmysides;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener {
	final UpdateCheckTask	outer;

	UpdateCancelListener(UpdateCheckTask updateCheckTask) {
		outer = updateCheckTask;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
