package com.cyvenia.splitmysides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.cyvenia.splitmysides.model.HtmlListParser;
import com.cyvenia.splitmysides.model.VideoEntry;
import com.cyvenia.splitmysides.utils.FileLoader;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.VideoAdapter;
import com.jingchen.pulltorefresh.VideoViewHolder;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

public class VideosTest extends TestSupport {

	static RecyclerView videoTab(MainActivity main) {
		main.tabHost.setCurrentTab(2);
		RecyclerView list = (RecyclerView) main.findViewById(R.id.list_video);
		until(() -> list.getChildCount() > 0);
		return list;
	}

	static PlayerActivity player(String title, String url) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class);
		ActivityController<PlayerActivity> c = Robolectric.buildActivity(PlayerActivity.class,
				intent.putExtra("title", title).putExtra("url", url)).setup();
		// Android destroys an activity finished in onCreate; alive, it would stay a themed screen.
		return c.get().isFinishing() ? c.destroy().get() : c.get();
	}

	// The videos tab lists description, date and time, length and poster; a tap on a poster
	// plays the mp4 in PlayerActivity under the title cut after 12 characters.
	@Test
	public void videoPlaysInPlayer() throws Exception {
		MainActivity main = main();
		View row = videoTab(main).getChildAt(0);
		assertEquals(Arrays.asList("小狗第一次学游泳，全程不敢睁眼", "发布于2016-05-13 09:17:00", "01:13"), texts(row));
		ImageView poster = (ImageView) row.findViewById(R.id.poster);
		until(() -> poster.getDrawable() instanceof BitmapDrawable);

		poster.performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
		media("http://www.budejie.com/mp4/1.mp4");
		PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
		assertEquals("小狗第一次学游泳，全程不...", ((TextView) player.findViewById(R.id.title)).getText().toString());
		ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.surface_view));
		until(() -> video.getCurrentVideoState() == ShadowVideoView.START);
		assertEquals("http://www.budejie.com/mp4/1.mp4", video.getVideoPath());
	}

	/** The colour in the middle of what v shows. */
	static int centre(ImageView v) {
		Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
		return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
	}

	// A row recycled for another video keeps that video's poster when the poster of the video it
	// held before comes later.
	@Test
	public void recycledRowKeepsItsPoster() throws Exception {
		RecyclerView list = videoTab(main());
		String first = "http://www.budejie.com/poster/1.png";
		Bitmap second = BitmapFactory.decodeStream(new URL("http://www.budejie.com/poster/2.png").openStream());
		ImageView shown = (ImageView) list.getChildAt(1).findViewById(R.id.poster);
		until(() -> centre(shown) == second.getPixel(48, 32));
		// The first poster is fetched anew, so it comes after the row has been recycled.
		Field cache = FileLoader.class.getDeclaredField("memoryCache");
		cache.setAccessible(true);
		((Map<?, ?>) cache.get(null)).remove(first);
		VideoAdapter adapter = (VideoAdapter) list.getAdapter();
		VideoViewHolder holder = adapter.createViewHolder(list, 0);
		adapter.bindViewHolder(holder, 0);
		adapter.bindViewHolder(holder, 1);
		View row = holder.itemView;
		until(() -> !FileLoader.downloadingUrls.contains(first));
		assertEquals(second.getPixel(48, 32), centre((ImageView) row.findViewById(R.id.poster)));
	}

	// Paging (BdjListListener): pages follow on a pull up; a page past the last adds nothing and the
	// next pull asks it again; a pull down starts again from the first page.
	@Test
	public void videoPaging() throws Exception {
		MainActivity main = main();
		List<String> asked = record();
		RecyclerView list = videoTab(main);
		PullToRefreshLayout ptr = (PullToRefreshLayout) main.findViewById(R.id.refresh_video);
		assertEquals("加载成功", loadMore(ptr, list, 12));
		assertEquals("加载失败", loadMore(ptr, list, 12));
		assertEquals("加载失败", loadMore(ptr, list, 12));
		assertEquals(Arrays.asList("1", "2", "3", "3"), pages(asked, "/video/", "/"));
		assertEquals("雪地里的柴犬不肯回家", texts(list.getChildAt(list.getChildCount() - 1)).get(0));

		top(list, 0);
		idle(20);
		pullDown(ptr);
		until(() -> "下拉刷新".equals(ptrText(ptr, 0)) && list.getChildCount() > 0);
		assertEquals("1", pages(asked, "/video/", "/").get(4));
		assertEquals("小狗第一次学游泳，全程不敢睁眼", texts(list.getChildAt(0)).get(0));
	}

	// HtmlListParser: nothing readable gives no videos; each field is read and unescaped once.
	@Test
	public void videoParser() {
		HtmlListParser parser = new HtmlListParser();
		parser.parse(null);
		parser.parse("");
		parser.parse("<html><div class=\"video\">x</div></html>");
		assertTrue(parser.items.isEmpty());
		parser.parse("<div class=\"video-item\" data-date=\"d\" data-time=\"t\" data-length=\"l\" data-poster=\"p?a=1&amp;b=2\""
				+ " data-mp4=\"m\">&lt;3 &quot;猫&quot; &amp;amp;\n狗</div><div class=\"video-item\" data-date=\"\" data-time=\"\""
				+ " data-length=\"\" data-poster=\"\" data-mp4=\"\"></div>");
		assertEquals(2, parser.items.size());
		VideoEntry v = parser.items.get(0);
		assertEquals(Arrays.asList("<3 \"猫\" &amp;\n狗", "d", "t", "l", "p?a=1&b=2", "m"),
				Arrays.asList(v.description, v.date, v.time, v.length, v.poster, v.mp4Url));
	}

	// PlayerActivity: a title over 12 characters is cut to 12 and "..."; without a title or url it
	// closes; closed within a second, it starts nothing; a playing error toasts its code and closes.
	@Test
	public void playerRules() {
		media("http://www.budejie.com/mp4/2.mp4");
		assertEquals("一二三四五六七八九十一二", ((TextView) player("一二三四五六七八九十一二", "x").findViewById(R.id.title)).getText());
		assertEquals("一二三四五六七八九十一二...", ((TextView) player("一二三四五六七八九十一二三", "x").findViewById(R.id.title)).getText());
		assertTrue(player(null, "x").isFinishing());
		assertTrue(player("t", null).isFinishing());
		ActivityController<PlayerActivity> closed = Robolectric.buildActivity(PlayerActivity.class, new Intent(app,
				PlayerActivity.class).putExtra("title", "t").putExtra("url", "http://www.budejie.com/mp4/2.mp4")).setup();
		closed.pause().stop().destroy();
		idle(1500);
		assertNull(shadowOf((VideoView) closed.get().findViewById(R.id.surface_view)).getVideoPath());

		PlayerActivity activity = player("t", "http://www.budejie.com/mp4/2.mp4");
		ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.surface_view));
		until(() -> video.getOnErrorListener() != null);
		assertFalse(activity.isFinishing());
		video.getOnErrorListener().onError(null, 100, 0);
		assertEquals("播放异常100", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}
}
