package com.cyvenia.splitmysides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class TvTest extends TestSupport {

	static final String HLS = "http://ivi.bupt.edu.cn/hls/";
	static final int GRAY = 0xFF888888, GREEN = 0xFF2E9B3C;

	/** Writes the balance the points stand-in reports, as a paying user's cache would hold it. */
	void balance(int points) {
		app.getSharedPreferences(AdManager.PREFS_FILE, Context.MODE_PRIVATE).edit().putInt(AdManager.KEY_BALANCE, points).commit();
	}

	/** The channel list, (re)shown, once it shows a balance of points. */
	static TvListActivity tv(ActivityController<TvListActivity> c, int points) {
		TvListActivity tv = c.pause().resume().get();
		until(() -> ((TextView) tv.findViewById(R.id.current)).getText().toString().startsWith("当前积分为" + points + ","));
		return tv;
	}

	static TextView row(TvListActivity tv, int position) {
		return (TextView) ((ListView) tv.findViewById(R.id.lvTv)).getChildAt(position);
	}

	/** Taps a channel; returns the intent that starts the player, or null. */
	static Intent tap(TvListActivity tv, int position) {
		shadowOf((ListView) tv.findViewById(R.id.lvTv)).performItemClick(position);
		return shadowOf(tv).getNextStartedActivity();
	}

	static FullPlayerActivity play(Intent intent) {
		assertEquals(FullPlayerActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(FullPlayerActivity.class, intent).setup().get();
	}

	// The channels and their points; unpaid (0) a free channel plays full screen and a locked
	// one says how many points are missing; a balance written by the test, equal to the cost, opens it.
	@Test
	public void channelsByPoints() {
		ActivityController<TvListActivity> c = Robolectric.buildActivity(TvListActivity.class).setup();
		TvListActivity tv = tv(c, 0);
		assertEquals("CCTV-1综合 (免积分)", row(tv, 0).getText().toString());
		assertEquals("湖南卫视 (积分需达到150)", row(tv, 1).getText().toString());

		Intent free = tap(tv, 0);
		assertEquals(HLS + "cctv1.m3u8", free.getStringExtra("url"));
		media(HLS + "cctv1.m3u8");
		FullPlayerActivity player = play(free);
		idle(10);
		player.onVideoSizeChanged(player.player, 640, 360);
		assertEquals(State.STARTED, shadowOf(player.player).getState());

		assertEquals(GREEN, row(tv, 0).getCurrentTextColor());
		assertEquals(GRAY, row(tv, 1).getCurrentTextColor());
		assertNull(tap(tv, 1));
		assertEquals("您积分不足观看此频道，还差150呢，请先赚取足够积分后再来观看此频道吧", ShadowToast.getTextOfLatestToast());
		// A balance equal to the cost is enough.
		balance(150);
		tv = tv(c, 150);
		assertEquals(GREEN, row(tv, 1).getCurrentTextColor());
		assertEquals(HLS + "hunantv.m3u8", tap(tv, 1).getStringExtra("url"));
	}

	// FullPlayerActivity: playing starts only once prepared and the video size is known (a size of 0
	// is not), the buffering note shows while the position stands still, closing frees the player,
	// and a stream that can't be opened closes the screen.
	@Test
	public void fullPlayerRules() {
		MediaInfo info = new MediaInfo(60000, 1000);
		info.scheduleBufferUnderrunAtOffset(3000, 3000);
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(HLS + "a.m3u8"), info);
		media(HLS + "b.m3u8");

		// Size first, prepared later.
		ActivityController<FullPlayerActivity> c = Robolectric.buildActivity(FullPlayerActivity.class,
				new Intent(app, FullPlayerActivity.class).putExtra("url", HLS + "a.m3u8")).setup();
		FullPlayerActivity a = c.get();
		ShadowMediaPlayer p = shadowOf(a.player);
		a.onVideoSizeChanged(a.player, 640, 360);
		assertEquals(State.PREPARING, p.getState());
		until(() -> p.getState() == State.STARTED);
		View buffer = a.findViewById(R.id.buffer);
		until(() -> buffer.getVisibility() == View.GONE);
		until(() -> buffer.getVisibility() == View.VISIBLE);
		assertEquals(3000, a.player.getCurrentPosition());
		until(() -> buffer.getVisibility() == View.GONE);
		c.pause().stop().destroy();
		assertEquals(State.END, p.getState());

		// Prepared first, sized later.
		FullPlayerActivity b = play(new Intent(app, FullPlayerActivity.class).putExtra("url", HLS + "b.m3u8"));
		idle(10);
		assertEquals(State.PREPARED, shadowOf(b.player).getState());
		b.onVideoSizeChanged(b.player, 0, 0);
		assertEquals(State.PREPARED, shadowOf(b.player).getState());
		b.onVideoSizeChanged(b.player, 640, 360);
		assertEquals(State.STARTED, shadowOf(b.player).getState());

		assertTrue(play(new Intent(app, FullPlayerActivity.class).putExtra("url", HLS + "none.m3u8")).isFinishing());
	}
}
