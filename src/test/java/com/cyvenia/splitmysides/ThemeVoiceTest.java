package com.cyvenia.splitmysides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.cyvenia.splitmysides.settings.AppSettings;
import com.cyvenia.splitmysides.utils.SpeechHelper;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechSynthesizer;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ThemeVoiceTest extends TestSupport {

	static int color(View v) {
		return ((ColorDrawable) v.getBackground()).getColor();
	}

	/** Taps row pos of list as the list would. */
	static void tap(ListView list, int pos) {
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, 0);
	}

	static boolean marked(ListView list, int pos) {
		return list.getAdapter().getView(pos, null, list).findViewById(R.id.img).getVisibility() == View.VISIBLE;
	}

	int pref(String key) {
		return app.getSharedPreferences("myconfig", Context.MODE_PRIVATE).getInt(key, -1);
	}

	/** A theme row whose colour is not the one in use. */
	static int otherTheme(ListView list) {
		return (Integer) list.getAdapter().getItem(1) != ThemedActivity.currentTheme ? 1 : 2;
	}

	static SpeechSynthesizer synthesizer() throws Exception {
		Field f = SpeechHelper.class.getDeclaredField("synthesizer");
		f.setAccessible(true);
		return (SpeechSynthesizer) f.get(SpeechHelper.getInstance());
	}

	/** The voice the synthesizer was last set to speak in. */
	@SuppressWarnings("unchecked")
	static String voice() throws Exception {
		Field f = SpeechSynthesizer.class.getDeclaredField("params");
		f.setAccessible(true);
		return ((java.util.Map<String, String>) f.get(synthesizer())).get(SpeechConstant.VOICE_NAME);
	}

	// The theme chosen is saved and recolours the bar and current tab of a main screen open behind it.
	@Test
	public void themeRecoloursOpenScreens() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ThemeSetActivity set = Robolectric.buildActivity(ThemeSetActivity.class).setup().get();
		ListView list = (ListView) set.findViewById(R.id.lvTheme);
		int pos = otherTheme(list);
		int chosen = (Integer) list.getAdapter().getItem(pos);
		tap(list, pos);
		assertEquals(chosen, pref("currentTheme"));
		assertTrue(marked(list, pos));
		assertEquals(chosen, color(set.findViewById(R.id.tip)));
		assertEquals(chosen, color(main.findViewById(R.id.tip)));
		assertEquals(chosen, color(main.tabHost.getTabWidget().getChildTabViewAt(main.tabHost.getCurrentTab())));
	}

	// A theme outlives the screen it was chosen on: screens opened later and the theme list show it.
	@Test
	public void themeCarriesToLaterScreens() {
		ActivityController<ThemeSetActivity> c = Robolectric.buildActivity(ThemeSetActivity.class).setup();
		ListView list = (ListView) c.get().findViewById(R.id.lvTheme);
		int pos = otherTheme(list);
		int chosen = (Integer) list.getAdapter().getItem(pos);
		tap(list, pos);
		c.pause().stop().destroy();
		assertEquals(chosen, color(Robolectric.buildActivity(SoundSetActivity.class).setup().get().findViewById(R.id.tip)));
		assertEquals(chosen, color(Robolectric.buildActivity(NetSwitchSetActivity.class).setup().get().findViewById(R.id.tip)));
		ThemeSetActivity again = Robolectric.buildActivity(ThemeSetActivity.class).setup().get();
		ListView list2 = (ListView) again.findViewById(R.id.lvTheme);
		assertTrue(marked(list2, pos));
		assertFalse(marked(list2, 3 - pos));
		// The theme in use tapped again changes nothing.
		tap(list2, pos);
		assertEquals(chosen, color(again.findViewById(R.id.tip)));
		assertEquals(chosen, pref("currentTheme"));
	}

	// The voice chosen is saved and marked and says the time; "random" is saved but says nothing.
	@Test
	public void voiceIsSavedMarkedAndSpeaks() throws Exception {
		SoundSetActivity set = Robolectric.buildActivity(SoundSetActivity.class).setup().get();
		ListView list = (ListView) set.findViewById(R.id.lvSound);
		SpeechHelper.getInstance().stop(app);
		tap(list, 2);
		assertEquals("xiaoyu", app.getSharedPreferences("myconfig", Context.MODE_PRIVATE).getString("cfg_speeker", null));
		assertTrue(marked(list, 2));
		assertFalse(marked(list, 0));
		assertTrue(synthesizer().isSpeaking());
		assertEquals("xiaoyu", voice());
		SpeechHelper.getInstance().stop(app);
		tap(list, 0);
		assertEquals("", app.getSharedPreferences("myconfig", Context.MODE_PRIVATE).getString("cfg_speeker", null));
		assertTrue(marked(list, 0));
		assertFalse(marked(list, 2));
		assertFalse(synthesizer().isSpeaking());
	}

	// SpeechHelper speaks in the chosen voice; with "random" the text's sum picks one of 15, negatives as 0.
	@Test
	public void speechVoiceChoice() throws Exception {
		SpeechHelper.speakerVoice = "";
		SpeechHelper.getInstance().speak(app, null, null, 17L, "a");
		assertEquals("vixy", voice());
		SpeechHelper.getInstance().speak(app, null, null, 15L, "b");
		assertEquals("xiaoyan", voice());
		SpeechHelper.getInstance().speak(app, null, null, -5L, "c");
		assertEquals("xiaoyan", voice());
		SpeechHelper.getInstance().speak(app, null, null, 29L, "d");
		assertEquals("vils", voice());
		SpeechHelper.speakerVoice = "nannan";
		SpeechHelper.getInstance().speak(app, null, null, 17L, "e");
		assertEquals("nannan", voice());
		SpeechHelper.getInstance().stop(app);
		assertFalse(synthesizer().isSpeaking());
		SpeechHelper.speakerVoice = "";
	}

	// The picture switch's box shows the setting and is saved as showPic.
	@Test
	public void pictureSwitchIsSaved() {
		AppSettings.showPictures = true;
		NetSwitchSetActivity set = Robolectric.buildActivity(NetSwitchSetActivity.class).setup().get();
		CheckBox box = (CheckBox) set.findViewById(R.id.showpic);
		assertTrue(box.isChecked());
		box.performClick();
		assertEquals(0, pref("showPic"));
		CheckBox again = (CheckBox) Robolectric.buildActivity(NetSwitchSetActivity.class).setup().get().findViewById(R.id.showpic);
		assertFalse(again.isChecked());
		again.performClick();
		assertEquals(1, pref("showPic"));
	}
}
