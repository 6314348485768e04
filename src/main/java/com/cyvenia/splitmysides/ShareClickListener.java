/*
 * Share button handler for the settings screen: each tap passes the app name, a fixed Chinese
 * description, and the image and download URLs from AppSettings to the shared ShareHelper's
 * shareLink.
 */
package com.cyvenia.splitmysides;

import android.view.View;

import com.cyvenia.splitmysides.settings.AppSettings;
import com.cyvenia.splitmysides.utils.AppUtil;
import com.cyvenia.splitmysides.utils.ShareHelper;

class ShareClickListener implements View.OnClickListener {
    final  SetActivity activity;

    ShareClickListener( SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {    		
    	ShareHelper.getInstance().shareLink(activity, AppUtil.getAppName(), "每天收看不同的笑话，减轻自己的工作,"
				+ "生活压力", AppSettings.apkImageUrl, AppSettings.apkUrl);
    }
}
