/*
 * Hides the loading GIF once the WebActivity page finishes loading, so the animation shows only
 * while the page loads.
 */
package com.cyvenia.splitmysides;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import pl.droidsonroids.gif.GifImageView;

class LoadingWebViewClient extends WebViewClient {
    final WebActivity activity;
    private final GifImageView loadingView;

    LoadingWebViewClient(WebActivity activity, GifImageView loadingView) {
        this.activity = activity;
        this.loadingView = loadingView;
    }

    @Override
    public void onPageFinished(WebView view, String url){
        // GONE rather than INVISIBLE, so the GIF view also stops taking layout space.
        loadingView.setVisibility(View.GONE);
        super.onPageFinished(view, url);
    }

}
