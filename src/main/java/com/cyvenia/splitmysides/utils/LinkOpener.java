/*
 * Opens a zoomable WebView picture dialog or a music dialog, which starts a player thread and
 * loads a spinning circular cover. Static fields hold each dialog, the progress bar, a shared
 * FileLoader and the player; the listener classes read and clear them. Opening either kind of
 * dialog first dismisses the one already showing.
 */
package com.cyvenia.splitmysides.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyvenia.splitmysides.R;

public class LinkOpener {

    static Dialog picDialog = null;
    static ProgressBar progressBar = null;
    static Dialog musicDialog = null;
    static FileLoader imageLoader = null;

    static MusicPlayerThread musicPlayer = null;

    public static void showPicDialog(Context context, String imageUrl) {
        if (picDialog != null && picDialog.isShowing()) {
            picDialog.dismiss();
        }
        picDialog = new Dialog(context, R.style.Dialog_FS);
        picDialog.setContentView(R.layout.lookpic_layout);
        picDialog.getWindow().setWindowAnimations(R.style.mystyle);
        WebView web = (WebView) picDialog.findViewById(R.id.web);
        Button back = (Button) picDialog.findViewById(R.id.back);
        // Kept static because ProgressHidingWebClient hides it on page finish; a new picture
        // dialog replaces the reference.
        progressBar = (ProgressBar) picDialog.findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);

        web.setWebViewClient(new ProgressHidingWebClient());
        WebSettings webSettings = web.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        web.setInitialScale(1);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        web.setOnLongClickListener(new ImageLongClickListener(web, context));
        back.setOnClickListener(new CloseClickListener());
        web.loadUrl(imageUrl);
        picDialog.show();
    }

    public static void showMusicDialog(Context context, String songName, String time, String shorturl) {
        if (musicDialog != null && musicDialog.isShowing()) {
            musicDialog.dismiss();
        }
        musicDialog = new Dialog(context, R.style.Dialog_FS);
        musicDialog.setContentView(R.layout.mp3_layout);
        musicDialog.getWindow().setWindowAnimations(R.style.mystyle);

        TextView title = (TextView) musicDialog.findViewById(R.id.title);
        title.setText(songName);

        Button back = (Button) musicDialog.findViewById(R.id.back);
        back.setOnClickListener(new DismissClickListener());

        // The dismiss listener releases the player. With cancel disabled, the back key and outside
        // touches do not close the dialog, so the back button is the way out.
        musicDialog.setOnDismissListener(new PlayerDismissListener());
        musicDialog.setCancelable(false);

        // Releasing the previous player first means only one plays.
        if (musicPlayer != null) {
            musicPlayer.release();
        }
        musicPlayer = new MusicPlayerThread(context, songName, shorturl);
        musicPlayer.start();

        ImageView pic = (ImageView) musicDialog.findViewById(R.id.pic);
        if (imageLoader == null) {
            imageLoader = new FileLoader(context);
        }
        // bitmapStore is static in FileLoader, so this turns caching off for every FileLoader.
        imageLoader.setCacheEnabled(false);
        String iu = "http://q1.qlogo.cn/g?b=qq&nk=" + Mp3Helper.checksum(shorturl) + "&s=100";
        // If this URL is still downloading from an earlier dialog, loadBitmap drops the call and
        // this ImageView gets no image.
        imageLoader.loadBitmap(iu, false, new ImageViewBitmapCallback(pic));

        Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.rota);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        pic.setAnimation(operatingAnim);

        musicDialog.show();
        AdHelper.getInstance(context).enableAds();
    }

    /**
     * Returns at once; the download runs on a new MediaLoadThread.
     */
    public static void saveImageInBackground(Context context, final String url) {
        new MediaLoadThread(url, context).start();
    }
}
