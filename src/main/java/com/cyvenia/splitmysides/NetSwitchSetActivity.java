package com.cyvenia.splitmysides;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvenia.splitmysides.settings.AppSettings;

/**
 * The picture switch: whether joke pictures are shown (AppSettings.showPictures, stored as
 * "showPic").
 */
public class NetSwitchSetActivity extends ThemedActivity {

	private String titleString = "网络设置";

	private Button backButton = null;
	private TextView titleText = null;
	private RelativeLayout tipLayout = null;

	@Override
	public void applyTheme(int color) {
		tipLayout.setBackgroundColor(currentTheme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_netswitch);

		tipLayout = (RelativeLayout)findViewById(R.id.tip);
		backButton = (Button)findViewById(R.id.back);
		titleText = (TextView)findViewById(R.id.title);

		tipLayout.setBackgroundColor(currentTheme);
		titleText.setText(titleString);
		backButton.setOnClickListener(new NetSwitchCloseClickListener(this));

		// The state is shown before the listener is set, so showing it stores nothing.
		CheckBox showPicBox = (CheckBox)findViewById(R.id.showpic);
		showPicBox.setChecked(AppSettings.showPictures);
		showPicBox.setOnCheckedChangeListener(new ShowPicCheckListener(this));
	}
}
