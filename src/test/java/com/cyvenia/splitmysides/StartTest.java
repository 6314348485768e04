/*
 * Checks start-up end to end: the toast raised while the application is created, the splash
 * handing over to the main screen and finishing, then the main screen's three tabs with the first
 * selected and the jokes list filled. ContentServer, started by TestSupport, answers the app's
 * requests while until drives the looper.
 */
package com.cyvenia.splitmysides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends TestSupport {

	// The ad key warning, then splash → main screen with its three tabs, jokes loaded.
	@Test
	public void splashLeadsToMainScreen() {
		// Robolectric creates the application before the test body runs, so its toast is already
		// the latest.
		assertEquals("非法应用", ShadowToast.getTextOfLatestToast());
		FullscreenActivity splash = Robolectric.buildActivity(FullscreenActivity.class).setup().get();
		// A one-element array lets the lambda store the intent, since a lambda can capture only
		// effectively final locals.
		Intent[] next = {null};
		until(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
		assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
		assertTrue(splash.isFinishing());

		// Built from the splash's own intent, so the screen starts as the splash started it.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
		assertEquals(Arrays.asList("笑话", "铃声", "视频"), texts(main.tabHost.getTabWidget()));
		assertEquals(0, main.tabHost.getCurrentTab());
		ViewGroup jokes = (ViewGroup) main.findViewById(R.id.list_joke);
		until(() -> jokes.getChildCount() > 0);
	}
}
