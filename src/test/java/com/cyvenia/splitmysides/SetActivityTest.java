/*
 * Checks the settings screen under Robolectric by clicking or triggering each control and
 * asserting the dialog or intent it produces, using TestSupport's until to drive the main looper
 * while background work finishes. TestSupport's setup turns ads off, so the first screen hides the
 * pay section. The test then writes the adswitch parameter and reruns AppInitializer before
 * building a second screen, because the pay section is only checked on a screen created after that
 * init.
 */
package com.cyvenia.splitmysides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvenia.splitmysides.utils.AppInitializer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class SetActivityTest extends TestSupport {

	// Version, update check, feedback mail, contact link, avatar, share to QQ; the pay section, opening the donation page, only with ads on.
	@Test
	public void settingsScreen() {
		// setup() takes the activity through create, start and resume, so its views exist and are
		// laid out before they are queried.
		SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
		assertEquals("当前版本：1.0", ((TextView) set.findViewById(R.id.currentver)).getText().toString());
		assertEquals(View.GONE, set.findViewById(R.id.pay).getVisibility());

		set.findViewById(R.id.checknew).performClick();
		// The update check answers off the main thread, so the dialog exists only after the worker
		// posts back and the looper runs.
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog update = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("检查更新", update.getTitle().toString());
		assertEquals("检查更新失败", update.getMessage().toString());
		// Versions compare as numbers, part by part: 1.9 is older than 1.10.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.10";
		// updateInfo is static and outlives the test, which is why it is set back to null once the
		// check has been read.
		AdManager.updateInfo = "1.9";
		set.findViewById(R.id.checknew).performClick();
		// This waits on the message text, not on a dialog appearing, because the first check's
		// dialog is still the latest until the second one shows.
		until(() -> "已是最新版本".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		AdManager.updateInfo = null;

		set.findViewById(R.id.feedback).performClick();
		// getNextStartedActivity removes the intent it returns, so each later read sees only the
		// intent started by its own action.
		Intent mail = shadowOf(set).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:contact@developer.example", mail.getDataString());

		WebView qq = (WebView) set.findViewById(R.id.myqq);
		String link = "tencent://message/?uin=123456789&Site=www.developer.example&Menu=yes";
		// true means the WebView does not load the link itself; its client starts an activity for
		// it instead.
		assertTrue(shadowOf(qq).getWebViewClient().shouldOverrideUrlLoading(qq, link));
		Intent contact = shadowOf(set).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, contact.getAction());
		assertEquals(link, contact.getDataString());

		ImageView head = (ImageView) set.findViewById(R.id.head);
		until(() -> ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == 100);

		set.findViewById(R.id.sharetoqq).performClick();
		Intent share = shadowOf(set).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("com.tencent.mobileqq", share.getPackage());
		assertEquals(1, share.getIntExtra("req_type", 0));
		assertEquals("笑破肚皮", share.getStringExtra("title"));
		assertEquals("http://www.app-site.example/", share.getStringExtra("targetUrl"));

		// With ads on (adswitch=1 at start) the pay section shows.
		param("adswitch", "1");
		// init reads the online parameters, so param must be written before it, and the activity
		// built after it.
		AppInitializer.init(app, "YOUR_AD_APP_ID");
		set = Robolectric.buildActivity(SetActivity.class).setup().get();
		assertEquals(View.VISIBLE, set.findViewById(R.id.pay).getVisibility());
		set.findViewById(R.id.btnalipay).performClick();
		Intent pay = shadowOf(set).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, pay.getAction());
		assertEquals("http://www.developer.example/alipay.html", pay.getDataString());
	}
}
