/*
 * Copies a row's displayed text to the clipboard on long press and shows a toast.
 */
package com.jingchen.pulltorefresh;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.cyvenia.splitmysides.views.ToastHelper;

class CopyLongClickListener implements View.OnLongClickListener{
	
	private final MessageViewHolder holder;
	final MessageListAdapter owner;
	CopyLongClickListener(MessageListAdapter owner, MessageViewHolder holder){
		this.owner = owner;
		this.holder = holder;
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onLongClick(View v) {
		// Stays false if any step throws, so the long press is then reported as not consumed and
		// other handling may run; true marks it handled.
		boolean result = false;
		
		try {
			// getText returns the text rendered from HTML in bindItem, so no tags are copied.
			ClipData data = ClipData.newPlainText("text", holder.textView.getText().toString());
			 ClipboardManager clipboard = (ClipboardManager) owner.context.getSystemService(Context.CLIPBOARD_SERVICE); 
			  clipboard.setPrimaryClip(data);
			  ToastHelper.makeText(owner.context,"内容已复制",Toast.LENGTH_LONG).show();
			result = true;
		} catch (Exception e) {
			
		}
		
		return result;
	}

}
