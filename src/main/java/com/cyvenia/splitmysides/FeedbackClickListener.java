package com.cyvenia.splitmysides;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Feedback button on the settings screen: opens the mail composer to the contact address the
 * screen shows. Without a mail app the exception is dropped and the tap does nothing.
 */
class FeedbackClickListener implements View.OnClickListener {
	final SetActivity activity;

	FeedbackClickListener(SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:contact@developer.example"));
		try {
			activity.startActivity(intent);
		} catch (Exception e) {

		}
	}
}
