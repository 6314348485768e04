package com.cyvenia.splitmysides;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import replacement.ContentServer;

/**
 * Starts the app as Android would, with Robolectric as the host and ContentServer answering its
 * web requests, and prints the main screen once the jokes tab has loaded. Not part of the test
 * run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@BeforeClass
	public static void startServer() throws Exception {
		ContentServer.start();
	}

	@AfterClass
	public static void stopServer() {
		ContentServer.stop();
	}

	/** Lets background threads post, then runs the main looper's due work. */
	static void idle() throws InterruptedException {
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	static void texts(View v, List<String> out) {
		if (v instanceof TextView && v.getVisibility() == View.VISIBLE
				&& ((TextView) v).getText().length() > 0)
			out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				texts(((ViewGroup) v).getChildAt(i), out);
	}

	@Test
	public void start() throws Exception {
		// MyApplication is already created from the manifest; now the launcher activity.
		FullscreenActivity splash = Robolectric.buildActivity(FullscreenActivity.class).setup().get();
		Intent next = null;
		for (long end = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < end; idle())
			next = shadowOf(splash).getNextStartedActivity();
		if (next == null)
			throw new AssertionError("the splash did not hand over");
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

		ViewGroup list = (ViewGroup) main.findViewById(R.id.list_joke);
		for (long end = System.currentTimeMillis() + 30000; list.getChildCount() == 0 && System.currentTimeMillis() < end; )
			idle();
		idle();

		System.out.println("Screen: " + main.getClass().getName());
		TabWidget tabs = main.tabHost.getTabWidget();
		for (int i = 0; i < tabs.getTabCount(); i++)
			System.out.println("Tab " + (i + 1) + ": " + ((TextView) tabs.getChildTabViewAt(i)).getText()
					+ (i == main.tabHost.getCurrentTab() ? " (shown)" : ""));
		for (int i = 0; i < Math.min(5, list.getChildCount()); i++) {
			List<String> row = new ArrayList<String>();
			texts(list.getChildAt(i), row);
			System.out.println("Joke row " + (i + 1) + ": " + String.join(" | ", row));
		}
		if (list.getChildCount() == 0)
			throw new AssertionError("the jokes tab shows no rows");
	}
}
