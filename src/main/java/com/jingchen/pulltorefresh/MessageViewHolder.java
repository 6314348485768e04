/*
 * Holds the views of one MessageListAdapter row, found by id in the item view, together with the
 * adapter that created it. bindItem fills these views, attaches their listeners and posts each
 * row's image load as message 0 to this holder's handler.
 */
package com.jingchen.pulltorefresh;

import android.support.v7.widget.RecyclerView;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cyvenia.splitmysides.R;

import pl.droidsonroids.gif.GifImageButton;

public class MessageViewHolder extends RecyclerView.ViewHolder {
	
	final MessageListAdapter owner;
	
	TextView textView;
	TextView timeView;
	

	GifImageButton gifButton;

	ImageButton speakButton;

	ImageButton qqButton;

	ImageButton qzoneButton;

	ImageButton msgButton;

	Button deleteButton;
	
	/**
	 * Each holder has its own handler on the main looper, so bindItem can cancel the pending loads
	 * of this row alone with removeMessages.
	 */
	Handler handler = new ImageLoadHandler( this,  Looper.getMainLooper());


	public MessageViewHolder(MessageListAdapter owner, View itemView) {
		super(itemView);
		this.owner = owner;
		this.textView = (TextView) itemView.findViewById(R.id.tv);
		this.timeView = (TextView) itemView.findViewById(R.id.addtime);

		this.gifButton = (GifImageButton) itemView.findViewById(R.id.gif);
		
		this.speakButton = (ImageButton) itemView.findViewById(R.id.speak);
		this.qqButton = (ImageButton) itemView.findViewById(R.id.btnqq);
		this.qzoneButton = (ImageButton) itemView.findViewById(R.id.btnqzone);
		this.msgButton = (ImageButton) itemView.findViewById(R.id.btnmsg);
		this.deleteButton = (Button) itemView.findViewById(R.id.btndel);
	}

}
