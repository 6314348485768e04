/*
 * Shows the page at AppSettings.webPageUrl in a WebView with JavaScript and pinch zoom, while a
 * GIF loading view stays visible until LoadingWebViewClient hides it on page finish. applyTheme
 * and initViews do nothing, so theme changes leave this screen as it is.
 */
package com.cyvenia.splitmysides;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cyvenia.splitmysides.settings.AppSettings;
import com.cyvenia.splitmysides.views.AdView;

import pl.droidsonroids.gif.GifImageView;

public class WebActivity extends ThemedActivity {
	
	private Context context = null;
	
	private AdView adView = null;
	private RelativeLayout tipLayout = null;
	private ImageView logoImage = null;
	
	private void initViews() {
	}

	@Override
	public void applyTheme(int color) {
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = this;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web);
		
		WebView webView = (WebView)findViewById(R.id.web);
		GifImageView gifImageView = (GifImageView)findViewById(R.id.loading);
		WebSettings settings = webView.getSettings();
		// Single-column layout moves all content into one column the width of the view.
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); 
        // The on-screen zoom buttons stay hidden while built-in pinch zoom, enabled below, stays
        // available.
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true); 
        settings.setBuiltInZoomControls(true); 
        settings.setSupportZoom(true); 
        // Set before loadUrl so the first page's onPageFinished reaches this client and hides the
        // GIF.
        webView.setWebViewClient(new LoadingWebViewClient(this, gifImageView));
        webView.loadUrl(AppSettings.webPageUrl);

		initViews();
	}
	
}
