/*
 * Hides LinkOpener's current progress bar when a page finishes loading in the picture WebView,
 * then runs the default handling.
 */
package com.cyvenia.splitmysides.utils;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ProgressHidingWebClient extends WebViewClient {
    @Override
    public void onPageFinished(WebView view, String url) {
        LinkOpener.progressBar.setVisibility(View.GONE);
        super.onPageFinished(view, url);
    }
}
