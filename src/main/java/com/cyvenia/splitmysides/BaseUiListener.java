package com.cyvenia.splitmysides;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Default callbacks for the tauth UI. Cancel and error are logged; a completed response is
 * ignored.
 */
public class BaseUiListener implements IUiListener {

	@Override
	public void onCancel() {
		com.cyvenia.splitmysides.utils.Logger.log("BaseUiListener", "onCancel");
	}

	@Override
	public void onComplete(Object response) {

	}

	@Override
	public void onError(UiError e) {
		com.cyvenia.splitmysides.utils.Logger.log("BaseUiListener",
				(new StringBuilder()).append("onError:").append("code:").append(e.errorCode).append(", msg:")
						.append(e.errorMessage).append(", detail:").append(e.errorDetail).toString());
	}
}
