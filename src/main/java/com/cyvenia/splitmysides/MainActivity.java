/*
 * Builds the main screen in onCreate, in a fixed order: bind views, wire the menu and buttons,
 * colour the bar, and show the banner ad. Next it creates the three list loaders, each tied to its
 * PullToRefreshLayout, then adds the tabs. A final refreshTabs call paints the tabs and loads the
 * current one. refreshTabs and applyTheme share tabViews and currentTheme to colour the tabs.
 */
package com.cyvenia.splitmysides;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import android.support.v7.widget.RecyclerView;

import com.cyvenia.splitmysides.utils.AdHelper;
import com.jingchen.pulltorefresh.BdjListListener;
import com.jingchen.pulltorefresh.DataLoader;
import com.jingchen.pulltorefresh.Mp3ListListener;
import com.jingchen.pulltorefresh.PullToRefreshLayout;

/**
 * The main screen: a menu, and three tabs (jokes, ringtones, videos), each a pull-to-refresh
 * list that loads the first time its tab is shown.
 */
public class MainActivity extends ThemedActivity {

	Context context = null;
	Dialog dialog = null;
	TabHost tabHost = null;

	/**
	 * Made on the main looper when the field is initialised; setupLists hands this one handler to
	 * all three lists.
	 */
	Handler handler = new MainHandler(this, Looper.getMainLooper());

	private RelativeLayout tipLayout = null;

	/**
	 * Null until setupLists runs, and refreshTabs dereferences the loader for the current tab, so
	 * refreshTabs must not run before setupLists.
	 */
	private DataLoader jokeLoader = null;
	private Mp3ListListener ringListener = null;
	private BdjListListener videoListener = null;

	/**
	 * The tabs' indicators, in tab order.
	 */
	private List<TextView> tabViews = new ArrayList<TextView>();

	private void bindViews() {
		tipLayout = (RelativeLayout)findViewById(R.id.tip);
		tabHost = (TabHost)findViewById(android.R.id.tabhost);
	}

	private void bindListeners() {
		MenuClickListener menuListener = new MenuClickListener(this);
		findViewById(R.id.mytv).setOnClickListener(menuListener);
		findViewById(R.id.myfav).setOnClickListener(menuListener);
		findViewById(R.id.themset).setOnClickListener(menuListener);
		findViewById(R.id.speekset).setOnClickListener(menuListener);
		findViewById(R.id.netset).setOnClickListener(menuListener);

		findViewById(R.id.setting).setOnClickListener(new SettingsClickListener(this));
		findViewById(R.id.webpage).setOnClickListener(new WebClickListener(this));
	}

	/**
	 * Each list gets a ThemeItemDecoration(10) before it is handed to its loader.
	 */
	private RecyclerView setupList(int listId) {
		RecyclerView list = (RecyclerView)findViewById(listId);
		list.addItemDecoration(new ThemeItemDecoration(10));
		return list;
	}

	/**
	 * Each list reports its empty note to handler (message 4) and is pulled through its layout.
	 */
	private void setupLists() {
		PullToRefreshLayout layout = (PullToRefreshLayout)findViewById(R.id.refresh_joke);
		jokeLoader = new DataLoader(context, handler, setupList(R.id.list_joke), layout);
		layout.setOnRefreshListener(jokeLoader);

		layout = (PullToRefreshLayout)findViewById(R.id.refresh_ring);
		ringListener = new Mp3ListListener(context, handler, setupList(R.id.list_ring), layout);
		layout.setOnRefreshListener(ringListener);

		layout = (PullToRefreshLayout)findViewById(R.id.refresh_video);
		videoListener = new BdjListListener(context, handler, setupList(R.id.list_video), layout);
		layout.setOnRefreshListener(videoListener);
	}

	/**
	 * Each indicator is appended to tabViews in the same order as the tab is added. That lets
	 * index i in paintTabs match tab i from getCurrentTab.
	 */
	private void addTab(String tag, String label, int contentId) {
		TextView indicator = new TextView(context);
		indicator.setText(label);
		indicator.setGravity(Gravity.CENTER);
		indicator.setPadding(0, 16, 0, 16);
		tabViews.add(indicator);
		tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(indicator).setContent(contentId));
	}

	private void setupTabs() {
		// A TabHost found by id must be set up before addTab can place tabs in its widget.
		tabHost.setup();
		addTab("joke", "笑话", R.id.tab_joke);
		addTab("ring", "铃声", R.id.tab_ring);
		addTab("video", "视频", R.id.tab_video);
		tabHost.setOnTabChangedListener(new TabChangedListener(this));
	}

	/**
	 * The current tab is drawn in the theme colour, the others in white.
	 */
	private void paintTabs(TabHost host) {
		// Example: with three tabs and current tab 1, tab 1 gets a currentTheme background and
		// white text; tabs 0 and 2 get a white background and grey text.
		for (int i = 0; i < tabViews.size(); i++) {
			TextView tab = tabViews.get(i);
			boolean current = i == host.getCurrentTab();
			tab.setBackgroundColor(current ? currentTheme : Color.WHITE);
			tab.setTextColor(current ? Color.WHITE : Color.GRAY);
		}
	}

	/**
	 * Marks the current tab and has its list load if nothing is loaded yet.
	 */
	void refreshTabs(TabHost host) {
		paintTabs(host);
		int current = host.getCurrentTab();
		// Indexes 0, 1 and 2 follow the addTab order: jokes, ringtones, videos. Any other index
		// only repaints.
		if (current == 0)
			jokeLoader.refreshIfEmpty();
		else if (current == 1)
			ringListener.loadIfEmpty();
		else if (current == 2)
			videoListener.loadIfEmpty();
	}

	@Override
	public void applyTheme(int color) {
		// Repaints both the bar and the tabs from currentTheme, so the selected tab picks up the
		// new colour.
		tipLayout.setBackgroundColor(currentTheme);
		paintTabs(tabHost);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// context is set first because the handler and listeners read activity.context.
		context = this;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// bindViews must come first, because the lines below use tipLayout and tabHost.
		bindViews();
		bindListeners();

		tipLayout.setBackgroundColor(currentTheme);
		AdHelper.getInstance(context).showBanner((LinearLayout)findViewById(R.id.adtop));

		// Lists are set up before the tabs, because refreshTabs below calls their loaders.
		setupLists();
		setupTabs();
		// The change listener is attached only after the tabs are added, so selecting the first
		// tab reaches no listener. This call paints tab 0 and loads the jokes.
		refreshTabs(tabHost);
	}
}
