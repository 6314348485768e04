package com.cyvenia.splitmysides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvenia.splitmysides.settings.AppSettings;
import com.jingchen.pulltorefresh.PullToRefreshLayout;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import replacement.ContentServer;

/**
 * What the tests share: the content replacement answering the app's requests, a main looper
 * driven until a condition holds, and the app's screens read as text.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {

	protected Context app;

	@Before
	public void serve() throws Exception {
		ContentServer.start();
		ContentServer.setEmpty(false);
		app = RuntimeEnvironment.getApplication();
		// A new process starts with ads off; static state outlives a Robolectric test.
		AppSettings.adEnabled = false;
	}

	@After
	public void unserve() {
		ContentServer.setEmpty(false);
		if (system != null)
			ProxySelector.setDefault(system);
		system = null;
	}

	/** Runs the main looper, letting worker threads post, until cond holds (fails after 20 s). */
	public static void until(BooleanSupplier cond) {
		long end = System.currentTimeMillis() + 20000;
		while (!cond.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			idle(20);
		}
	}

	/** Waits until cond holds while the main looper stands still (fails after 20 s). */
	public static void untilStill(BooleanSupplier cond) {
		for (long end = System.currentTimeMillis() + 20000; !cond.getAsBoolean(); LockSupport.parkNanos(10000000))
			assertTrue("timed out", System.currentTimeMillis() < end);
	}

	/** Lets ms of real and looper time pass. */
	public static void idle(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
	}

	/** The main screen, started as the splash starts it, with its jokes tab loaded. */
	public static MainActivity main() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup list = (ViewGroup) main.findViewById(R.id.list_joke);
		until(() -> list.getChildCount() > 0);
		return main;
	}

	/** The visible texts under v, in order. */
	public static List<String> texts(View v) {
		List<String> out = new ArrayList<String>();
		collect(v, out);
		return out;
	}

	private static void collect(View v, List<String> out) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), out);
	}

	/** Sets an online parameter as the ad SDK would hold it. */
	public void param(String name, String value) {
		app.getSharedPreferences(AdManager.PREFS_FILE, Context.MODE_PRIVATE).edit()
				.putString(AdManager.PARAM_PREFIX + name, value).commit();
	}

	/** Lets Android's media classes play url. */
	public static void media(String url) {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 0));
	}

	private static ProxySelector system;

	/** Records the urls the app asks for from now on, in order; each answer comes 300 ms late. */
	public static List<String> record() {
		List<String> asked = Collections.synchronizedList(new ArrayList<String>());
		system = ProxySelector.getDefault();
		ProxySelector.setDefault(new ProxySelector() {
			@Override
			public List<Proxy> select(URI uri) {
				asked.add(uri.toString());
				LockSupport.parkNanos(300000000);
				return system.select(uri);
			}

			@Override
			public void connectFailed(URI uri, SocketAddress sa, IOException e) {
				system.connectFailed(uri, sa, e);
			}
		});
		return asked;
	}

	/** The page numbers of the recorded urls that hold marker: what each url holds after its last pageMark. */
	public static List<String> pages(List<String> asked, String marker, String pageMark) {
		List<String> pages = new ArrayList<String>();
		for (String url : asked)
			if (url.contains(marker))
				pages.add(url.substring(url.lastIndexOf(pageMark) + pageMark.length()));
		return pages;
	}

	/** Once ptr's header and footer are at rest, pulls the header out past its height and lets go, as a finger does. */
	public static void pullDown(PullToRefreshLayout ptr) {
		until(() -> "下拉刷新".equals(ptrText(ptr, 0)) && "上拉加载更多".equals(ptrText(ptr, 1)));
		finger(ptr, MotionEvent.ACTION_DOWN, 100);
		finger(ptr, MotionEvent.ACTION_MOVE, 400);
		finger(ptr, MotionEvent.ACTION_UP, 400);
	}

	protected static void finger(View v, int action, float y) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, y, 0));
	}

	/** Scrolls list so that row pos is its top row. */
	protected static void top(RecyclerView list, int pos) {
		((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(pos, 0);
	}

	/** The state text of ptr's header (child 0) or footer (child 1). */
	protected static String ptrText(PullToRefreshLayout ptr, int child) {
		return ((TextView) ptr.getChildAt(child).findViewById(R.id.ptr_state)).getText().toString();
	}

	/**
	 * Pulls up at list's end once header and footer are at rest, and returns the footer's result
	 * once the list holds count rows. The rows change only on the main thread, which the list
	 * lays out on: while it stands still, the loader's thread ends and the list keeps its rows.
	 */
	public static String loadMore(PullToRefreshLayout ptr, RecyclerView list, int count) {
		until(() -> "下拉刷新".equals(ptrText(ptr, 0)) && "上拉加载更多".equals(ptrText(ptr, 1)));
		int before = list.getAdapter().getItemCount();
		top(list, before - 1);
		idle(20);
		finger(ptr, MotionEvent.ACTION_DOWN, 400);
		finger(ptr, MotionEvent.ACTION_MOVE, 100);
		finger(ptr, MotionEvent.ACTION_UP, 100);
		assertEquals("正在加载", ptrText(ptr, 1));
		untilStill(() -> Thread.getAllStackTraces().keySet().stream()
				.noneMatch(t -> t.getClass().getName().startsWith("com.jingchen.pulltorefresh.")));
		assertEquals(before, list.getAdapter().getItemCount());
		until(() -> list.getAdapter().getItemCount() == count && !"正在加载".equals(ptrText(ptr, 1)));
		return ptrText(ptr, 1);
	}
}
