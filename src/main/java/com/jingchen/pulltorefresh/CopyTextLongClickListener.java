/*
 * Long-press handler for an AdAdapter row: it copies the row's text view content to the system
 * clipboard as plain text and confirms with a toast.
 */
package com.jingchen.pulltorefresh;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.cyvenia.splitmysides.views.ToastHelper;

class CopyTextLongClickListener implements View.OnLongClickListener {
	final AdAdapter holder;
	private final AvatarViewHolder viewHolder;

	CopyTextLongClickListener(AdAdapter holder, AvatarViewHolder viewHolder) {
		this.holder = holder;
		this.viewHolder = viewHolder;
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onLongClick(View v) {
		// Any exception while copying leaves ret false, so the long press is reported as unhandled
		// and no toast appears.
		boolean ret = false;
		try {
			ClipData clipData = ClipData.newPlainText("text",
					this.viewHolder.textView.getText().toString());
			((ClipboardManager)holder.context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(clipData);
			ToastHelper.makeText(this.holder.context, "内容已复制", Toast.LENGTH_LONG).show();
			ret = true;
		} catch (Exception e) {
		}
		return ret;
	}
}
