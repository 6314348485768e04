/*
 * Builds the settings screen: it inflates the layout, colors the header with the current theme,
 * shows the app version, and reveals the payment section only when AppSettings.adEnabled is true.
 * Feedback, update check, payment, back and share buttons each get a listener holding this
 * activity. A WebView shows a fixed HTML block of contact details whose links ExternalLinkClient
 * opens in other apps. Finally loadImages shows a banner ad and fetches an avatar, which
 * AvatarLoadCallback draws as a circle into headImage.
 */
package com.cyvenia.splitmysides;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvenia.splitmysides.settings.AppSettings;
import com.cyvenia.splitmysides.utils.AdHelper;
import com.cyvenia.splitmysides.utils.AppUtil;
import com.cyvenia.splitmysides.utils.FileLoader;
import com.cyvenia.splitmysides.views.AdView;

public class SetActivity extends ThemedActivity {
	Context context = null;
	
	private Button backButton = null;
	private AdView adView = null;
	private Button alipayButton = null;
	private Button shareButton = null;
	private RelativeLayout tipLayout = null;
	/**
	 * Package-private because AvatarLoadCallback writes the loaded avatar into it.
	 */
	ImageView headImage = null;
	
	private void loadImages() {
		AdHelper.getInstance(this).showBanner(adView);
		
		// The loader gets the application context, and the activity's cache directory as its
		// folder.
		FileLoader loader = new FileLoader(getApplicationContext());
		loader.setCacheEnabled(false);
		loader.setCacheDir(context.getCacheDir().getAbsolutePath());
		// The result arrives in AvatarLoadCallback, which ignores a null bitmap and otherwise
		// replaces headImage's content.
		loader.load("http://q1.qlogo.cn/g?b=qq&nk=123456789&s=100", 
				new AvatarLoadCallback(this));
	}

	@Override
	public void applyTheme(int color) {
		tipLayout.setBackgroundColor(color);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so context is non-null for anything the base class triggers.
		context = this;
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_set);
		
		backButton = (Button)findViewById(R.id.back);
		adView = (AdView)findViewById(R.id.adtop);
		alipayButton = (Button)findViewById(R.id.btnalipay);
		headImage = (ImageView)findViewById(R.id.head);
		tipLayout = (RelativeLayout)findViewById(R.id.tip);
		shareButton = (Button)findViewById(R.id.sharetoqq);
		
		// Initial color only; later theme changes arrive through applyTheme, which here uses the
		// passed color.
		tipLayout.setBackgroundColor(currentTheme);
		
		if (AppSettings.adEnabled)
			findViewById(R.id.pay).setVisibility(View.VISIBLE);
		
        ((TextView)findViewById(R.id.currentver)).setText("当前版本：" + AppUtil.getAppVersionName());
        
        Button feedbackButton = ((Button)findViewById(R.id.feedback));
        feedbackButton.setOnClickListener(new FeedbackClickListener(this));
        
        Button checkButton = ((Button)findViewById(R.id.checknew));
        checkButton.setOnClickListener(new CheckUpdateClickListener(this));
        
        WebView myQQText = (WebView)findViewById(R.id.myqq);
		
		// Each following step appends one more HTML fragment: after the contact line with its link
		// and image come the email, chat id and home page paragraphs.
		String visitContact = "联系ＱＱ：123456789 <a target=blank href=tencent://message/?uin=123456789&Site=www.developer.example&Menu=yes><img border=\"0\" SRC=http://wpa.qq.com/pa?p=1:123456789:5 alt=\"点击这里给我发消息\"></a>";
		String visitContact2 = visitContact + "<p>联系邮箱:<a href='mailto:contact@developer.example'>contact@developer.example</a></p>";
		String visitContact3 = visitContact2 + "<p>微信号:example_wechat</p>";
		String visitContact4 = visitContact3 + "<p>主页:<a href='http://www.developer.example/'>http://www.developer.example/</a></p>";
		// Transparent so the screen's own background shows behind the HTML.
		myQQText.setBackgroundColor(Color.TRANSPARENT);
		// A null base URL loads the string as a standalone page; links in it are handled by the
		// client set below.
		myQQText.loadDataWithBaseURL(null, visitContact4, "text/html", "utf-8", null);
		
		// JavaScript stays off, since the snippet is only markup and links.
		myQQText.getSettings().setJavaScriptEnabled(false);
		// Routes every link tap to ExternalLinkClient, which opens it with an ACTION_VIEW intent
		// instead of in this view.
		myQQText.setWebViewClient(new ExternalLinkClient(this));
		
        alipayButton.setOnClickListener(new AlipayClickListener(this));
        backButton.setOnClickListener(new SetBackClickListener(this));
		shareButton.setOnClickListener(new ShareClickListener(this));
		
		// Runs last so adView and headImage are already found.
		loadImages();
	}
}
