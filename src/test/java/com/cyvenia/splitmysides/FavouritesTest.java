/*
 * Tests the favourites screen and the HistoryManager store behind it. Before each test every saved
 * joke is removed, so each test saves its own jokes through HistoryManager as the add button does.
 * It then opens FavActivity and polls until its RecyclerView shows the expected number of rows.
 * Row checks reuse JokeRowTest's share, speak, SMS and copy helpers, and JokesTabTest.joke to read
 * a row's text.
 */
package com.cyvenia.splitmysides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyvenia.splitmysides.model.AdItem;
import com.cyvenia.splitmysides.utils.FileLoader;
import com.cyvenia.splitmysides.utils.HistoryManager;

import java.util.List;
import java.util.concurrent.locks.LockSupport;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FavouritesTest extends TestSupport {

	@Before
	public void noFavourites() {
		JokeRowTest.clearFavourites();
	}

	/** Saves a joke as the add button does; saves a millisecond apart stay in order. */
	static AdItem save(String hashId, String content, String url) {
		AdItem item = new AdItem();
		item.hashId = hashId;
		item.content = content;
		item.url = url;
		HistoryManager.getInstance().insert(item);
		// 3,000,000 ns is 3 ms, so saves made back to back get distinct times and the newest-first
		// order the tests check is fixed.
		LockSupport.parkNanos(3000000);
		return item;
	}

	static RecyclerView open(int rows) {
		FavActivity fav = Robolectric.buildActivity(FavActivity.class).setup().get();
		RecyclerView list = (RecyclerView) fav.findViewById(R.id.lvFav);
		// Rows arrive asynchronously after setup, so the row count is polled rather than read at
		// once.
		until(() -> list.getChildCount() == rows);
		return list;
	}

	// With none saved the favourites screen says so.
	@Test
	public void noneSaved() {
		RecyclerView list = open(0);
		// With zero rows open returns at once, so the empty-state toast needs its own wait.
		until(() -> "暂无收藏".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, list.getChildCount());
	}

	// Newest first with the save time; Qzone, speak, QQ, SMS, copy and delete work.
	@Test
	public void savedJokes() {
		AdItem text = save("T1", "一条文字笑话", null);
		AdItem pic = save("P1", "一条图片笑话", "http://v.juhe.cn/img/6.png");
		RecyclerView list = open(2);
		FavActivity fav = (FavActivity) list.getContext();
		// The picture joke was saved second, so newest first puts it at row 0 and the text joke at
		// row 1.
		View newest = list.getChildAt(0), older = list.getChildAt(1);
		assertEquals(pic.content, JokesTabTest.joke(newest));
		assertEquals(text.content, JokesTabTest.joke(older));
		TextView when = (TextView) older.findViewById(R.id.addtime);
		assertTrue(when.getText().toString().matches("收藏于\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		// The regex only checks the format; this line also ties the shown time to the updatetime
		// the insert stored.
		assertEquals("收藏于" + text.updatetime, when.getText().toString());

		// The Qzone share of a picture joke must point at the file downloaded to the temp path
		// derived from the joke's url.
		assertEquals(FileLoader.tempFilePath(pic.url),
				JokeRowTest.sharesPicture(fav, newest.findViewById(R.id.btnqzone), pic.content).getPath());
		View gif = newest.findViewById(R.id.gif);
		// The picture's click listener appears only after loading, so the test waits for it before
		// reading the 120 px bitmap.
		until(gif::hasOnClickListeners);
		assertEquals(120, ((BitmapDrawable) gif.getBackground()).getBitmap().getWidth());

		JokeRowTest.speaks(older.findViewById(R.id.speak));
		older.findViewById(R.id.btnqq).performClick();
		// Share type 1 is the QQ link share, which carries the app's site as targetUrl.
		assertEquals("http://www.app-site.example/", JokeRowTest.shared(fav, 1, text.content).getStringExtra("targetUrl"));
		JokeRowTest.sendsSms(fav, older.findViewById(R.id.btnmsg), text.content);
		JokeRowTest.copies((TextView) older.findViewById(R.id.tv));

		// Deleting the older row leaves only P1, both on screen and in the store.
		older.findViewById(R.id.btndel).performClick();
		until(() -> list.getChildCount() == 1);
		assertEquals(pic.content, JokesTabTest.joke(list.getChildAt(0)));
		List<AdItem> left = HistoryManager.getInstance().queryAll();
		assertEquals(1, left.size());
		assertEquals("P1", left.get(0).hashId);
	}

	// ContentDownloadCallback: a picture that can't be fetched closes Qzone's dialog, shares nothing.
	@Test
	public void qzoneWithoutPicture() {
		// The nanoTime suffix gives a url no earlier test asked for, so the download really fails.
		save("M1", "图没了", "http://v.juhe.cn/img/0" + System.nanoTime() + ".png");
		RecyclerView list = open(1);
		list.getChildAt(0).findViewById(R.id.btnqzone).performClick();
		idle(20);
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals("正在启动分享...", ((TextView) d.findViewById(R.id.tipTextView)).getText().toString());
		// The dialog closes by itself after 5 s; a failed download closes it well before.
		for (int i = 0; i < 100 && d.isShowing(); i++)
			idle(20);
		assertFalse(d.isShowing());
		// No started activity shows that the failed download led to no share.
		assertNull(shadowOf((FavActivity) list.getContext()).getNextStartedActivity());
	}

	// HistoryManager: save time, null url as "", newest first, columns to fields, exists/delete by hashId.
	@Test
	public void historyRules() {
		save("A", "甲", null);
		AdItem b = save("B", "乙", "http://v.juhe.cn/img/2.png");
		List<AdItem> all = HistoryManager.getInstance().queryAll();
		assertEquals(2, all.size());
		assertEquals("B", all.get(0).hashId);
		assertEquals("乙", all.get(0).content);
		assertEquals(b.url, all.get(0).url);
		assertEquals(b.updatetime, all.get(0).updatetime);
		assertEquals(b.unixtime, all.get(0).unixtime);
		assertEquals("A", all.get(1).hashId);
		// A joke saved with a null url reads back with an empty url.
		assertEquals("", all.get(1).url);
		assertTrue(HistoryManager.getInstance().existsByHashId("A"));
		assertFalse(HistoryManager.getInstance().existsByHashId("C"));
		HistoryManager.getInstance().deleteByHashId("A");
		assertFalse(HistoryManager.getInstance().existsByHashId("A"));
		assertEquals(1, HistoryManager.getInstance().queryAll().size());
	}
}
