package com.cyvenia.splitmysides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;

import com.cyvenia.splitmysides.settings.AppSettings;
import com.cyvenia.splitmysides.utils.AdHelper;
import com.cyvenia.splitmysides.utils.AppInitializer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AdsSwitchTest extends TestSupport {

	/** Starts the app's ad set-up as a new process would (ads off) and says if a banner stays shown. */
	boolean adsOn(String adswitch, String ad) {
		AppSettings.adEnabled = false;
		param("adswitch", adswitch);
		param("ad", ad);
		AppInitializer.init(app, "YOUR_AD_APP_ID");
		LinearLayout banner = new LinearLayout(app);
		AdHelper.getInstance(app).showBanner(banner);
		return banner.getVisibility() == View.VISIBLE;
	}

	// adswitch=1 turns ads on and the main screen keeps its banner; without it the banner is hidden and ad calls do nothing.
	@Test
	public void adswitchTurnsAdsOn() {
		AppInitializer.init(app, "YOUR_AD_APP_ID");
		MainActivity off = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(View.GONE, off.findViewById(R.id.adtop).getVisibility());
		assertEquals(false, AdHelper.getInstance(off).isAdReady());
		assertNull(AdHelper.getInstance(off).getAdDialog());
		param("adswitch", "1");
		AppInitializer.init(app, "YOUR_AD_APP_ID");
		// The ad-key check stays in force: the warning shows even with ads on.
		assertEquals("非法应用", ShadowToast.getTextOfLatestToast());
		MainActivity on = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(View.VISIBLE, on.findViewById(R.id.adtop).getVisibility());
	}

	// The switch: adswitch=1, or an "ad" entry qq:1 for this channel (names ignoring case); others stay off.
	@Test
	public void switchRules() {
		assertEquals(true, adsOn("1", ""));
		assertEquals(true, adsOn("0", "a:0#qq:1"));
		assertEquals(true, adsOn("0", "QQ:1"));
		assertEquals(false, adsOn("0", ""));
		assertEquals(false, adsOn("2", "qq:0#a:1"));
		assertEquals(false, adsOn("0", "360:1#xiaomi:1#gfan:1"));
		assertEquals(false, adsOn("0", "qq:1:1#qq#:1"));
		assertEquals(false, adsOn("0", "qq :1"));
	}

	// The main screen's menu, settings and web buttons open their screens.
	@Test
	public void menuOpensScreens() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		int[] ids = { R.id.mytv, R.id.myfav, R.id.themset, R.id.speekset, R.id.netset, R.id.setting, R.id.webpage };
		Class<?>[] screens = { TvListActivity.class, FavActivity.class, ThemeSetActivity.class, SoundSetActivity.class,
				NetSwitchSetActivity.class, SetActivity.class, WebActivity.class };
		for (int i = 0; i < ids.length; i++) {
			main.findViewById(ids[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
