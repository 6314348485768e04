package com.cyvenia.splitmysides;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyvenia.splitmysides.model.AdItem;
import com.cyvenia.splitmysides.utils.AppUtil;
import com.cyvenia.splitmysides.utils.DownloadListener2;
import com.cyvenia.splitmysides.utils.FileLoader;
import com.cyvenia.splitmysides.utils.HistoryManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import replacement.ContentServer;

public class JokeRowTest extends TestSupport {

	/** Removes every saved joke through the app's own store. */
	static void clearFavourites() {
		for (AdItem item : HistoryManager.getInstance().queryAll())
			HistoryManager.getInstance().deleteByHashId(item.hashId);
	}

	/** The next intent the activity started, or a failure. */
	static Intent started(Activity a) {
		Intent i = shadowOf(a).getNextStartedActivity();
		assertTrue("nothing started", i != null);
		return i;
	}

	/** Checks a share handed to the QQ app: the share type and the text. */
	static Intent shared(Activity a, int type, String text) {
		Intent i = started(a);
		assertEquals(Intent.ACTION_SEND, i.getAction());
		assertEquals("com.tencent.mobileqq", i.getPackage());
		assertEquals(type, i.getIntExtra("req_type", 0));
		assertEquals(text, i.getStringExtra("summary"));
		return i;
	}

	/** Speak shows the loading dialog with the reading's progress, which closes after it ends. */
	static void speaks(View speak) {
		speak.performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		TextView tip = (TextView) d.findViewById(R.id.tipTextView);
		until(() -> tip.getText().toString().startsWith("播放进度"));
		until(() -> "播放完成".equals(tip.getText().toString()));
		until(() -> !d.isShowing());
	}

	/** Long press on the text copies it. */
	static void copies(TextView text) {
		assertTrue(text.performLongClick());
		ClipboardManager cm = text.getContext().getSystemService(ClipboardManager.class);
		assertEquals(text.getText().toString(), cm.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("内容已复制", ShadowToast.getTextOfLatestToast());
	}

	/** msg opens the SMS composer with the text. */
	static void sendsSms(Activity a, View msg, String text) {
		msg.performClick();
		Intent sms = started(a);
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:", sms.getDataString());
		assertEquals(text, sms.getStringExtra("sms_body"));
	}

	/** Qzone shares the picture's file, in the temp folder, with the text. */
	static File sharesPicture(Activity a, View qzone, String text) {
		qzone.performClick();
		until(() -> shadowOf(a).peekNextStartedActivity() != null);
		List<String> paths = shared(a, 3, text).getStringArrayListExtra("imageUrl");
		assertEquals(1, paths.size());
		File file = new File(paths.get(0));
		assertTrue(file.getParent().endsWith("temppic"));
		assertEquals(120, ((BitmapDrawable) BitmapDrawable.createFromPath(file.getPath())).getBitmap().getWidth());
		return file;
	}

	// Text joke: copy, speak, QQ link, Qzone text alone, SMS, add (a second add refused).
	@Test
	public void textJokeActions() {
		clearFavourites();
		MainActivity main = main();
		View row = JokesTabTest.row((RecyclerView) main.findViewById(R.id.list_joke), false);
		TextView text = (TextView) row.findViewById(R.id.tv);
		String joke = text.getText().toString();
		copies(text);
		speaks(row.findViewById(R.id.speak));

		row.findViewById(R.id.btnqq).performClick();
		Intent link = shared(main, 1, joke);
		assertEquals("笑破肚皮", link.getStringExtra("title"));
		assertEquals("http://www.app-site.example/", link.getStringExtra("targetUrl"));
		idle(20);
		assertEquals("正在启动分享...", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tipTextView)).getText().toString());

		row.findViewById(R.id.btnqzone).performClick();
		assertFalse(shared(main, 3, joke).hasExtra("imageUrl"));
		sendsSms(main, row.findViewById(R.id.btnmsg), joke);

		row.findViewById(R.id.btnadd).performClick();
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		row.findViewById(R.id.btnadd).performClick();
		assertEquals("您之前已经收藏过，无需再收藏", ShadowToast.getTextOfLatestToast());
		List<AdItem> saved = HistoryManager.getInstance().queryAll();
		assertEquals(1, saved.size());
		assertEquals(joke, saved.get(0).content);
	}

	// Picture joke: Qzone shares the picture file; a tap opens the viewer, a long press saves.
	@Test
	public void pictureJokeActions() throws Exception {
		MainActivity main = main();
		View row = JokesTabTest.row((RecyclerView) main.findViewById(R.id.list_joke), true);
		String joke = ((TextView) row.findViewById(R.id.tv)).getText().toString();
		File file = sharesPicture(main, row.findViewById(R.id.btnqzone), joke);

		View gif = row.findViewById(R.id.gif);
		until(gif::hasOnClickListeners);
		gif.performClick();
		Dialog viewer = ShadowDialog.getLatestDialog();
		assertTrue(viewer.isShowing());
		WebView web = (WebView) viewer.findViewById(R.id.web);
		String url = shadowOf(web).getLastLoadedUrl();
		assertEquals(FileLoader.tempFilePath(url), file.getPath());

		shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, url));
		// Robolectric's WebView has no engine to run its long press: its listener is called instead.
		shadowOf(web).getOnLongClickListener().onLongClick(web);
		File saved = new File(AppUtil.getStorageDir(), FileLoader.fileNameFor(url));
		until(() -> ("图片已保存到" + saved).equals(ShadowToast.getTextOfLatestToast()));
		assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(saved.toPath()));
	}

	// FileLoader: MD5 + extension names; downloads into temppic, also from a url with no extension; a
	// missing url fails; no second fetch, but a retry after a failure.
	@Test
	public void fileLoaderRules() throws Exception {
		assertEquals("C3CDEB1B199F0D62E7B52663D3FC8B38.png", FileLoader.fileNameFor("http://v.juhe.cn/img/1.png"));
		assertEquals("900150983CD24FB0D6963F7D28E17F72", FileLoader.fileNameFor("abc"));
		FileLoader loader = new FileLoader(app);
		List<String> heard = new ArrayList<String>();
		DownloadListener2 listener = (ok, path, url) -> heard.add(ok + " " + path);
		// Urls of their own, so no other test has asked for them in this process.
		String url = "http://v.juhe.cn/img/7.png?" + System.nanoTime();
		String missing = "http://v.juhe.cn/img/0" + System.nanoTime() + ".png";
		loader.download(url, FileLoader.fileNameFor(url), listener);
		until(() -> heard.size() == 1);
		assertEquals("true " + FileLoader.tempFilePath(url), heard.get(0));
		assertArrayEquals(Files.readAllBytes(new File("stubs/replacement/data/img/7.png").toPath()),
				Files.readAllBytes(new File(FileLoader.tempFilePath(url)).toPath()));
		loader.download(missing, FileLoader.fileNameFor(missing), listener);
		until(() -> heard.size() == 2);
		assertEquals("false " + FileLoader.tempFilePath(missing), heard.get(1));
		assertFalse(new File(FileLoader.tempFilePath(missing)).exists());
		loader.download(url, FileLoader.fileNameFor(url), listener);
		idle(300);
		assertEquals(2, heard.size());

		String avatar = "http://q1.qlogo.cn/g?b=qq&nk=" + System.nanoTime() + "&s=100";
		loader.download(avatar, FileLoader.fileNameFor(avatar), listener);
		until(() -> heard.size() == 3);
		assertEquals("true " + FileLoader.tempFilePath(avatar), heard.get(2));
		String retried = "http://v.juhe.cn/img/6.png?" + System.nanoTime();
		ContentServer.setEmpty(true);
		loader.download(retried, FileLoader.fileNameFor(retried), listener);
		until(() -> heard.size() == 4);
		ContentServer.setEmpty(false);
		loader.download(retried, FileLoader.fileNameFor(retried), listener);
		until(() -> heard.size() == 5);
		assertEquals("true " + FileLoader.tempFilePath(retried), heard.get(4));
	}
}
