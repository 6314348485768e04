/*
 * Base activity that shares one theme color across all live instances. Each instance registers
 * itself on create and unregisters on destroy. The saved color is read only by the first instance
 * created. changeTheme saves a new color and reapplies the current one to every registered
 * activity.
 */
package com.cyvenia.splitmysides;

import android.app.Activity;
import android.os.Bundle;

import com.cyvenia.splitmysides.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class ThemedActivity extends Activity {

	protected static int	currentTheme	= R.color.light_blue;
	private static boolean	themeLoaded		= false;

	private static List<ThemedActivity> activities = new ArrayList<ThemedActivity>();

	public abstract void applyTheme(int color);

	public void changeTheme(int color) {
		if (color != currentTheme) {
			currentTheme = color;
			AppUtil.saveIntPref(this, "currentTheme", color);
		}
		// Every registered activity is repainted, even when the color did not change.
		for (int i = 0; i < activities.size(); i++) {
			ThemedActivity activity = activities.get(i);
			activity.applyTheme(currentTheme);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activities.add(this);
		if (!themeLoaded) {
			themeLoaded = true;
			currentTheme = AppUtil.getIntPref(this, "currentTheme", getResources().getColor(R.color.light_blue));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		activities.remove(this);
	}

}
