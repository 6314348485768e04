/*
 * Makes links tapped in the settings screen's contact WebView open in another app through an
 * ACTION_VIEW intent rather than inside the WebView.
 */
package com.cyvenia.splitmysides;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ExternalLinkClient extends WebViewClient {
    final SetActivity activity;

    ExternalLinkClient(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
    	Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
    	try {
    		activity.startActivity(intent);
    	} catch (Exception e) {
    		
    	}
        // Returning true tells the WebView the load is handled, so it never navigates itself, even
        // when starting the intent threw and the exception was ignored.
        return true; 
    }
}
