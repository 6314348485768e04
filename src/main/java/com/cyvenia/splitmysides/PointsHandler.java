/*
 * Refreshes the points screen on message 0: writes the static points total into the points text
 * and, if the channel list exists, redraws it so its rows can reflect the new total.
 */
package com.cyvenia.splitmysides;

import android.os.Handler;
import android.os.Message;

class PointsHandler extends Handler {
	
	final TvListActivity activity;
	
	PointsHandler(TvListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			activity.currentPointsText.setText("当前积分为" + TvListActivity.points + "," +
					"您可以通过点击本软件中的广告来获取积分，感谢您的支持，下载广告中的应用可以快速地增加您的积分！" +
					"只要您当前积分达到观看您想观看的频道，那么您就一直可以收看，积分不会扣除，" +
					"并且观看节目过程中绝无广告");
			// The adapter is created in setupList, so a message arriving before that finds it null
			// and only the text changes.
			if (activity.channelAdapter != null)
				activity.channelAdapter.notifyDataSetChanged();
		}
	}

}
