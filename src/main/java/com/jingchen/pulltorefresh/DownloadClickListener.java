/*
 * Click handler that shows the adapter's loading dialog, then hands the row's id and content to
 * SpeechHelper along with that dialog and the tip text view.
 */
package com.jingchen.pulltorefresh;

import android.view.View;

import com.cyvenia.splitmysides.model.AdItem;
import com.cyvenia.splitmysides.utils.SpeechHelper;

class DownloadClickListener implements View.OnClickListener {
	final AdAdapter holder;
	private final long id;
	private final AdItem item;

	DownloadClickListener(AdAdapter holder, long itemId, AdItem item) {
		this.holder = holder;
		this.id = itemId;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		this.holder.loadingDialog.show();
		SpeechHelper.getInstance()
				.speak(this.holder.context,
						this.holder.loadingDialog,
						this.holder.tipTextView, this.id,
						this.item.content);
	}
}
