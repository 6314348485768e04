package com.cyvenia.splitmysides;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the author's Alipay donation page, on the site the settings screen names, in another app.
 * If no app handles the VIEW intent, the exception is dropped and the tap does nothing.
 */
class AlipayClickListener implements View.OnClickListener {
	final SetActivity activity;

	AlipayClickListener(SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.developer.example/alipay.html"));
		try {
			activity.startActivity(intent);
		} catch (Exception e) {

		}
	}
}
