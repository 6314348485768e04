package com.cyvenia.splitmysides;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Stand-in for the ad/points SDK's connectivity check; it asks the system, it sends nothing. */
class NetworkChecker {
	private final Context	context;

	NetworkChecker(Context context) {
		this.context = context;
	}

	boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
