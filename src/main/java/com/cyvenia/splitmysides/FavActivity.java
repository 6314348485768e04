/*
 * Shows the saved jokes. onCreate sets context, binds the tip bar, title and back button, and
 * colours the bar with currentTheme. It then gives itself, its FavHandler and the lvFav
 * RecyclerView to FavoriteListener, which starts loading as soon as it is built.
 */
package com.cyvenia.splitmysides;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.jingchen.pulltorefresh.FavoriteListener;

/**
 * Lists the saved jokes. FavoriteListener loads them as soon as it is built.
 */
public class FavActivity extends ThemedActivity {

	private String titleString = "我的收藏";

	Context context = null;
	Dialog dialog = null;

	private Button backButton = null;
	private TextView titleText = null;
	private RelativeLayout tipLayout = null;

	/**
	 * Created when the field is initialised, on the main looper, so it already exists when
	 * onCreate passes it to FavoriteListener.
	 */
	Handler handler = new FavHandler(this, Looper.getMainLooper());

	@Override
	public void applyTheme(int color) {
		tipLayout.setBackgroundColor(currentTheme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// context is set first because FavHandler and the rows read it.
		context = this;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fav);

		tipLayout = (RelativeLayout)findViewById(R.id.tip);
		backButton = (Button)findViewById(R.id.back);
		titleText = (TextView)findViewById(R.id.title);

		tipLayout.setBackgroundColor(currentTheme);
		titleText.setText(titleString);
		backButton.setOnClickListener(new FavCloseClickListener(this));

		// Built last, so the bar and title are in place before the list starts to load; no
		// reference to it is kept here.
		new FavoriteListener(this, handler, (RecyclerView)findViewById(R.id.lvFav));
	}
}
