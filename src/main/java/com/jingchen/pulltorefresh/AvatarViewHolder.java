/*
 * Holds the views of one list row, found by id in the inflated item view, plus the AdAdapter that
 * owns it. Its handler is an ImageLoadHandler2 on the main looper. A message with what 0 and an
 * AdItem posted to it loads that item's image into gifButton, sized from the host's screen width,
 * and fetches it through the host's fetcher when it is not yet on disk.
 */
package com.jingchen.pulltorefresh;

import android.support.v7.widget.RecyclerView;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvenia.splitmysides.R;
import com.cyvenia.splitmysides.views.AdView;

import pl.droidsonroids.gif.GifImageButton;

public class AvatarViewHolder extends RecyclerView.ViewHolder {
	ImageView avatarView;
	TextView textView;
	LinearLayout adLayout;
	GifImageButton gifButton;
	TextView qqText;
	ImageButton speakButton;
	ImageButton qqButton;
	ImageButton qzoneButton;
	ImageButton msgButton;
	AdView adView;
	Button addButton;
	
	final AdAdapter host;
	
	/**
	 * Bound to the main looper, so the image loading and view updates in handleMessage run on the
	 * UI thread whichever thread posts the message.
	 */
	Handler handler = new ImageLoadHandler2(this,  Looper.getMainLooper());

	public AvatarViewHolder(AdAdapter adAdapter,View itemView) {
		super(itemView);
		host = adAdapter;
		this.avatarView = (ImageView) itemView.findViewById(R.id.touxiang);
		this.textView = (TextView) itemView.findViewById(R.id.tv);
		this.adLayout = (LinearLayout)itemView.findViewById(R.id.ad);
		this.gifButton = (GifImageButton)itemView.findViewById(R.id.gif);
		this.qqText = (TextView) itemView.findViewById(R.id.qq);
		this.speakButton = (ImageButton)itemView.findViewById(R.id.speak);
		this.qqButton = (ImageButton)itemView.findViewById(R.id.btnqq);
		this.qzoneButton = (ImageButton)itemView.findViewById(R.id.btnqzone);
		this.msgButton = (ImageButton)itemView.findViewById(R.id.btnmsg);
		this.adView = (AdView)itemView.findViewById(R.id.ad);
		this.addButton = (Button)itemView.findViewById(R.id.btnadd);
	}

}
