package com.cyvenia.splitmysides;

import android.app.Application;
import android.content.Context;

import com.cyvenia.splitmysides.utils.AppInitializer;

/**
 * Keeps the application context for the classes that have none of their own, and starts the app
 * (ad SDK, online settings) once per process.
 */
public class MyApplication extends Application {

	private static Context context = null;

	public static Context getAppContext() {
		return context;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
		AppInitializer.init(context, "YOUR_AD_APP_ID");
	}
}
