package com.cyvenia.splitmysides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyvenia.splitmysides.model.Mp3Response;
import com.cyvenia.splitmysides.utils.FileLoader;
import com.cyvenia.splitmysides.utils.LinkOpener;
import com.cyvenia.splitmysides.utils.Mp3Helper;
import com.jingchen.pulltorefresh.PullToRefreshLayout;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import replacement.ContentServer;

public class RingtonesTest extends TestSupport {

	static final String MP3 = "http://www.haolingsheng.com/mp3/b2e40.mp3";
	static final String AVATAR = "http://q1.qlogo.cn/g?b=qq&nk=" + Mp3Helper.checksum("b2e40") + "&s=100";


	/** The media players the app creates from now on. */
	static List<ShadowMediaPlayer> players() {
		List<ShadowMediaPlayer> players = Collections.synchronizedList(new ArrayList<ShadowMediaPlayer>());
		ShadowMediaPlayer.setCreateListener((p, s) -> players.add(s));
		return players;
	}

	/** The last player the app made for url, or null. */
	static ShadowMediaPlayer player(List<ShadowMediaPlayer> players, String url) {
		ShadowMediaPlayer found = null;
		synchronized (players) {
			for (ShadowMediaPlayer p : players)
				if (DataSource.toDataSource(url).equals(p.getDataSource()))
					found = p;
		}
		return found;
	}

	/**
	 * Closes the music dialog with its button and lets its dismiss listener run: the next dialog
	 * must not open before, or that listener frees the next dialog's player.
	 */
	static void close() {
		ShadowDialog.getLatestDialog().findViewById(R.id.back).performClick();
		idle(10);
	}

	/** The ringtones tab of main, loaded, with MP3 playable. */
	static RecyclerView ringTab(MainActivity main) {
		// Long enough to outlast the looper time the dialog's endless spin animation takes.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MP3), new MediaInfo(3600000, 0));
		main.tabHost.setCurrentTab(1);
		RecyclerView list = (RecyclerView) main.findViewById(R.id.list_ring);
		until(() -> list.getChildCount() > 0);
		return list;
	}

	// The ringtones tab lists number, <<title>> and seconds; a tap plays the ringtone's mp3
	// in the music dialog, whose backdrop takes the avatar's colour; closing it stops the sound.
	@Test
	public void ringtonePlaysInMusicDialog() throws Exception {
		List<ShadowMediaPlayer> players = players();
		RecyclerView list = ringTab(main());
		assertEquals(Arrays.asList("1", "<<清晨鸟鸣>>", "12秒"), texts(list.getChildAt(0)));
		assertEquals(Arrays.asList("2", "<<雨打窗台>>", "19秒"), texts(list.getChildAt(1)));

		list.getChildAt(0).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(Arrays.asList("清晨鸟鸣", "关闭"), texts(dialog.findViewById(R.id.bg)));
		until(() -> player(players, MP3) != null && player(players, MP3).getState() == State.STARTED);

		// The avatar server paints the ringtone's picture in one colour; the backdrop takes it.
		Bitmap avatar = BitmapFactory.decodeStream(new URL(AVATAR).openStream());
		View bg = dialog.findViewById(R.id.bg);
		// The palette keeps the top 5 bits of each channel.
		until(() -> (((ColorDrawable) bg.getBackground()).getColor() | 0x070707) == (avatar.getPixel(50, 50) | 0x070707));

		close();
		assertFalse(dialog.isShowing());
		assertEquals(State.END, player(players, MP3).getState());
	}

	// Closing the music dialog before its avatar has come: the late colour finds no dialog and is
	// dropped, and the ringtone stops.
	@Test
	public void closeBeforeAvatar() throws Exception {
		List<ShadowMediaPlayer> players = players();
		RecyclerView list = ringTab(main());
		list.getChildAt(0).performClick();
		// The main looper stands still, so the avatar and its colour can only come after the close.
		untilStill(() -> player(players, MP3) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.back).performClick();
		until(() -> !FileLoader.downloadingUrls.contains(AVATAR));
		idle(300);
		assertEquals(State.END, player(players, MP3).getState());
	}

	// MusicPlayerThread's failure path: a page without an mp3, an mp3 the player can't open and a
	// player error each toast that playing failed.
	@Test
	public void musicPlayerFailures() throws Exception {
		List<ShadowMediaPlayer> players = players();
		MainActivity main = main();
		ShadowToast.reset();
		LinkOpener.showMusicDialog(main, "无此铃声", "10", "nosuch");
		until(() -> "播放失败".equals(ShadowToast.getTextOfLatestToast()));
		close();
		assertTrue(players.isEmpty());

		String mp3 = "http://www.haolingsheng.com/mp3/51886.mp3";
		ShadowToast.reset();
		LinkOpener.showMusicDialog(main, "雨打窗台", "19", "51886");
		until(() -> "播放失败".equals(ShadowToast.getTextOfLatestToast()));
		close();

		MediaInfo broken = new MediaInfo(3600000, 0);
		broken.scheduleErrorAtOffset(100, 1, 0);
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3), broken);
		ShadowToast.reset();
		LinkOpener.showMusicDialog(main, "雨打窗台", "19", "51886");
		until(() -> "播放失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(State.ERROR, player(players, mp3).getState());
		close();
		assertEquals(State.END, player(players, mp3).getState());
	}

	// Mp3Response.parseMp3 and Mp3Helper.extractMp3Url: what isn't a list page or holds no mp3
	// link gives null; the mp3 link is the last http address before ".mp3".
	@Test
	public void ringtoneParsers() {
		assertNull(Mp3Response.parseMp3(null));
		assertNull(Mp3Response.parseMp3(""));
		assertNull(Mp3Response.parseMp3("<html>not found</html>"));
		assertNull(Mp3Response.parseMp3("cb({\"result\":[{\"topic\":\"a\",\"time\":\"1\"}]})"));
		assertEquals(0, Mp3Response.parseMp3("cb({\"result\":[]})").result.size());
		Mp3Response page = Mp3Response.parseMp3("cb({\"result\":[{\"topic\":\"雨(大)\",\"time\":\"9\",\"shorturl\":\"x1\"}]})");
		assertEquals(Arrays.asList("雨(大)", "9", "x1"),
				Arrays.asList(page.result.get(0).topic, page.result.get(0).time, page.result.get(0).shorturl));

		assertNull(Mp3Helper.extractMp3Url(null));
		assertNull(Mp3Helper.extractMp3Url(""));
		assertNull(Mp3Helper.extractMp3Url("<a href=\"http://h/a.wav\">"));
		assertNull(Mp3Helper.extractMp3Url("<a href=\"/mp3/a.mp3\">"));
		assertEquals("http://h/mp3/a.mp3", Mp3Helper.extractMp3Url(
				"<a href=\"http://h/\">home</a><a href=\"http://h/mp3/a.mp3\">a</a><a href=\"http://h/b.mp3\">"));
	}

	// Paging (Mp3ListListener): a failed first load shows the empty note and is asked again; pages
	// follow on a pull up; a page past the last adds nothing and the next pull asks it again; a
	// pull down starts again from the first page.
	@Test
	public void ringtonePaging() throws Exception {
		List<String> asked = record();
		ContentServer.setEmpty(true);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The jokes tab fails first, with the same toast.
		until(() -> main.findViewById(R.id.noresult3).getVisibility() == View.VISIBLE);
		ShadowToast.reset();
		main.tabHost.setCurrentTab(1);
		View note = main.findViewById(R.id.noresult2);
		until(() -> note.getVisibility() == View.VISIBLE);
		until(() -> "网络好像有点问题哦~~".equals(ShadowToast.getTextOfLatestToast()));

		ContentServer.setEmpty(false);
		PullToRefreshLayout ptr = (PullToRefreshLayout) main.findViewById(R.id.refresh_ring);
		RecyclerView list = (RecyclerView) main.findViewById(R.id.list_ring);
		pullDown(ptr);
		until(() -> list.getChildCount() > 0);
		assertEquals(View.GONE, note.getVisibility());
		assertEquals("加载成功", loadMore(ptr, list, 20));
		assertEquals("加载成功", loadMore(ptr, list, 25));
		assertEquals("加载失败", loadMore(ptr, list, 25));
		assertEquals("加载失败", loadMore(ptr, list, 25));
		assertEquals(Arrays.asList("0", "0", "1", "2", "3", "3"), pages(asked, "tag.asp", "page="));
		assertEquals(Arrays.asList("25", "<<老式电话铃>>", "20秒"), texts(list.getChildAt(list.getChildCount() - 1)));

		top(list, 0);
		idle(20);
		pullDown(ptr);
		until(() -> "下拉刷新".equals(ptrText(ptr, 0)) && list.getChildCount() > 0);
		assertEquals("0", pages(asked, "tag.asp", "page=").get(6));
		assertEquals(Arrays.asList("1", "<<清晨鸟鸣>>", "12秒"), texts(list.getChildAt(0)));
	}
}
