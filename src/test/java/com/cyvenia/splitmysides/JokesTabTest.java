package com.cyvenia.splitmysides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cyvenia.splitmysides.model.ApiResponse;
import com.cyvenia.splitmysides.settings.AppSettings;
import com.jingchen.pulltorefresh.PullToRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import replacement.ContentServer;

public class JokesTabTest extends TestSupport {

	/** Two text answers of 10 jokes and two picture answers of all 8 picture jokes. */
	static final int LOADED = 36;

	/** Waits out a finished refresh or load: the result shows a second, then header and footer close. */
	static void settle(PullToRefreshLayout ptr) {
		idle(1000);
		until(() -> ptr.getChildAt(0).getBottom() <= 0 && ptr.getChildAt(1).getTop() >= ptr.getHeight());
	}

	/** Scrolls list until its top row holds a picture joke (pic) or a text joke, and returns that row. */
	static View row(RecyclerView list, boolean pic) {
		for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
			top(list, i);
			idle(20);
			View row = list.getChildAt(0);
			if ((row.findViewById(R.id.gif).getVisibility() == View.VISIBLE) == pic)
				return row;
		}
		fail("no " + (pic ? "picture" : "text") + " joke");
		return null;
	}

	// Opened, the tab shows text and picture jokes, a picture joke with its picture.
	@Test
	public void loadsTextAndPictureJokes() {
		RecyclerView list = (RecyclerView) main().findViewById(R.id.list_joke);
		assertEquals(LOADED, list.getAdapter().getItemCount());
		View text = row(list, false);
		assertEquals(View.VISIBLE, text.findViewById(R.id.speak).getVisibility());
		View gif = row(list, true).findViewById(R.id.gif);
		until(gif::hasOnClickListeners);
		assertEquals(120, ((BitmapDrawable) gif.getBackground()).getBitmap().getWidth());
	}

	// A pull down reloads the list (replaced, not doubled); the header shows each step, then closes.
	@Test
	public void pullDownReloads() {
		MainActivity main = main();
		PullToRefreshLayout ptr = (PullToRefreshLayout) main.findViewById(R.id.refresh_joke);
		RecyclerView list = (RecyclerView) main.findViewById(R.id.list_joke);
		settle(ptr);
		RecyclerView.Adapter<?> before = list.getAdapter();
		finger(ptr, MotionEvent.ACTION_DOWN, 100);
		finger(ptr, MotionEvent.ACTION_MOVE, 400);
		assertEquals("释放立即刷新", ptrText(ptr, 0));
		finger(ptr, MotionEvent.ACTION_UP, 400);
		assertEquals("正在刷新", ptrText(ptr, 0));
		until(() -> "刷新成功".equals(ptrText(ptr, 0)));
		assertNotSame(before, list.getAdapter());
		assertEquals(LOADED, list.getAdapter().getItemCount());
		settle(ptr);
		assertEquals("下拉刷新", ptrText(ptr, 0));
	}

	// LoadThread: a pull up at the end adds to up to 20 jokes, past 20 starts over.
	@Test
	public void pullUpAddsMoreThenStartsOver() {
		// Pictures off on a mobile network: text jokes only, two answers of 10.
		AppSettings.loadPictures = false;
		MainActivity main = main();
		PullToRefreshLayout ptr = (PullToRefreshLayout) main.findViewById(R.id.refresh_joke);
		RecyclerView list = (RecyclerView) main.findViewById(R.id.list_joke);
		settle(ptr);
		assertEquals(20, list.getAdapter().getItemCount());
		String first = joke(list.getChildAt(0));
		assertEquals("加载成功", loadMore(ptr, list, 40));
		top(list, 0);
		idle(20);
		assertEquals(first, joke(list.getChildAt(0)));
		assertEquals("加载成功", loadMore(ptr, list, 20));
	}

	static String joke(View row) {
		return ((TextView) row.findViewById(R.id.tv)).getText().toString();
	}

	// Nothing served gives the empty note and the network toast; a later pull down fills the tab.
	@Test
	public void emptyWhenNothingServed() {
		ContentServer.setEmpty(true);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		PullToRefreshLayout ptr = (PullToRefreshLayout) main.findViewById(R.id.refresh_joke);
		RecyclerView list = (RecyclerView) main.findViewById(R.id.list_joke);
		View note = main.findViewById(R.id.noresult3);
		until(() -> note.getVisibility() == View.VISIBLE);
		assertEquals("网络好像有点问题哦~~", ShadowToast.getTextOfLatestToast());
		assertEquals("刷新失败", ptrText(ptr, 0));
		assertEquals(0, list.getChildCount());
		settle(ptr);
		ContentServer.setEmpty(false);
		pullDown(ptr);
		until(() -> note.getVisibility() == View.GONE);
		assertEquals(LOADED, list.getAdapter().getItemCount());
	}

	// PullToRefreshLayout: moves count half; under 60dp no refresh; no load away from the list's end.
	@Test
	public void pullThresholds() {
		MainActivity main = main();
		PullToRefreshLayout ptr = (PullToRefreshLayout) main.findViewById(R.id.refresh_joke);
		settle(ptr);
		finger(ptr, MotionEvent.ACTION_DOWN, 100);
		finger(ptr, MotionEvent.ACTION_MOVE, 210);
		idle(20);
		assertEquals(55, ptr.getChildAt(0).getBottom());
		assertEquals("下拉刷新", ptrText(ptr, 0));
		finger(ptr, MotionEvent.ACTION_MOVE, 230);
		assertEquals("释放立即刷新", ptrText(ptr, 0));
		finger(ptr, MotionEvent.ACTION_MOVE, 200);
		assertEquals("下拉刷新", ptrText(ptr, 0));
		finger(ptr, MotionEvent.ACTION_UP, 200);
		assertEquals("下拉刷新", ptrText(ptr, 0));
		until(() -> ptr.getChildAt(0).getBottom() <= 0);
		finger(ptr, MotionEvent.ACTION_DOWN, 400);
		finger(ptr, MotionEvent.ACTION_MOVE, 100);
		finger(ptr, MotionEvent.ACTION_UP, 100);
		assertEquals("上拉加载更多", ptrText(ptr, 1));
	}

	// ApiResponse.parseContent: null, not JSON or no result array give null; url only on picture jokes.
	@Test
	public void parseContent() {
		assertNull(ApiResponse.parseContent(null));
		assertNull(ApiResponse.parseContent(""));
		assertNull(ApiResponse.parseContent("获取数据失败。"));
		assertNull(ApiResponse.parseContent("{\"error_code\":10012,\"reason\":\"请求超过次数限制\",\"result\":null}"));
		ApiResponse r = ApiResponse.parseContent("{\"error_code\":0,\"result\":[{\"content\":\"a\",\"hashId\":\"H1\","
				+ "\"unixtime\":5},{\"content\":\"b\",\"hashId\":\"H2\",\"unixtime\":6,\"url\":\"http://v.juhe.cn/img/1.png\"}]}");
		assertEquals(2, r.result.size());
		assertEquals("a", r.result.get(0).content);
		assertEquals("H1", r.result.get(0).hashId);
		assertEquals(5, r.result.get(0).unixtime);
		assertNull(r.result.get(0).url);
		assertEquals("http://v.juhe.cn/img/1.png", r.result.get(1).url);
	}
}
