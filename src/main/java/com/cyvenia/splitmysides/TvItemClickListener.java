/*
 * Handles a tap on a channel row: opens FullPlayerActivity with the channel URL when the static
 * points total meets the channel's required points, otherwise shows a long toast saying how many
 * points are missing.
 */
package com.cyvenia.splitmysides;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.cyvenia.splitmysides.views.ToastHelper;

class TvItemClickListener implements AdapterView.OnItemClickListener {
	
	final TvListActivity activity;
	
	TvItemClickListener(TvListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		String url = (String)activity.channelAdapter.getItem(position);
		int needPoints = activity.channelAdapter.getPoints(position);
		// Example: with 30 points, a channel needing 50 shows the toast with a shortfall of 20;
		// one needing 30 opens, since equality is enough.
		if (TvListActivity.points >= needPoints) {
			Intent intent = new Intent();
			intent.setClass(activity.context, FullPlayerActivity.class);
			intent.putExtra("url", url);
			try {
				// A failure to start the player is caught and ignored, so the tap then has no
				// visible effect.
				activity.context.startActivity(intent);
			} catch (Exception e) {
				
			}
		} else {
			ToastHelper.makeText(activity.context, "您积分不足观看此频道，还差" + (needPoints - TvListActivity.points) + "呢，请先赚取足够积分后再来观看此频道吧", Toast.LENGTH_LONG).show();
		}
	}
	
}
