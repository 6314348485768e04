/*
 * Deletes a row: finds the item by hashId in the adapter's list, removes it from HistoryManager
 * and from the list, and notifies the RecyclerView of that position.
 */
package com.jingchen.pulltorefresh;

import android.view.View;

import com.cyvenia.splitmysides.utils.HistoryManager;
import com.cyvenia.splitmysides.model.AdItem;

class DeleteClickListener implements View.OnClickListener{
	
	final MessageListAdapter owner;
	private final AdItem message;
	
	DeleteClickListener(MessageListAdapter owner, final AdItem message){
		this.owner = owner;
		this.message = message;
	}
	
	@Override
	public void onClick(View view) {
		// Searched by hashId rather than a stored position, since earlier deletes shift indexes;
		// if no item matches, nothing happens.
		for (int i = 0; i < owner.messages.size(); i++) {
			if (owner.messages.get(i).hashId.equals(message.hashId)) {
					HistoryManager.getInstance().deleteByHashId(message.hashId);
					owner.messages.remove(i);
					owner.notifyItemRemoved(i);
					break;
			}
		}

	}

}
