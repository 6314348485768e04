/*
 * Robolectric test that sets the selfweb parameter, initialises the app and builds WebActivity. It
 * checks that the WebView loaded that address while the loading view shows, and that the view is
 * hidden once the page is finished.
 */
package com.cyvenia.splitmysides;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.cyvenia.splitmysides.utils.AppInitializer;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WebTest extends TestSupport {

	// The web page screen loads the online "selfweb" address and hides its spinner once the page has loaded.
	@Test
	public void loadsSelfwebAndHidesSpinner() {
		String url = "http://www.developer.example/self.html";
		param("selfweb", url);
		AppInitializer.init(app, "YOUR_AD_APP_ID");
		WebActivity web = Robolectric.buildActivity(WebActivity.class).setup().get();
		WebView view = (WebView) web.findViewById(R.id.web);
		View spinner = web.findViewById(R.id.loading);
		assertEquals(url, shadowOf(view).getLastLoadedUrl());
		assertEquals(View.VISIBLE, spinner.getVisibility());
		// Robolectric's WebView fetches nothing, so the test reports the finished page by calling
		// the activity's WebViewClient itself.
		shadowOf(view).getWebViewClient().onPageFinished(view, url);
		assertEquals(View.GONE, spinner.getVisibility());
	}
}
