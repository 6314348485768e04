package com.cyvenia.splitmysides;

import android.content.Context;
import android.widget.LinearLayout;

/** Stand-in for the ad/points SDK's ad content loader: there is no ad content, it loads nothing. */
class ContentLoader {
	ContentLoader(Context context, String url, LinearLayout layout, AdCallback callback) {
	}

	void load() {
	}
}
