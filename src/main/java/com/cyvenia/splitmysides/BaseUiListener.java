/*
 * Handles callbacks from the Tencent UI by logging cancels and errors through Logger; a completed
 * response is ignored.
 */
package com.cyvenia.splitmysides;

import com.cyvenia.splitmysides.utils.Logger;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class BaseUiListener implements IUiListener {

	@Override
	public void onCancel() {
		Logger.log("BaseUiListener", "onCancel");
	}

	@Override
	public void onComplete(Object response) {

	}

	@Override
	public void onError(UiError e) {
		// The error code, message and detail go into one log line.
		Logger.log("BaseUiListener", "onError:code:" + e.errorCode + ", msg:" + e.errorMessage + ", detail:"
				+ e.errorDetail);
	}
}
