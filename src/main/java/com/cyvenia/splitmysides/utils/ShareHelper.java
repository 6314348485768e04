/*
 * Builds parameter bundles and sends them through one lazily created Tencent SDK client.
 * shareImage uses shareToQzone with type 3. shareLink and shareMusic use shareToQQ with types 1
 * and 2. Null text arguments mostly become empty strings so their keys are still sent. Each share
 * reports back to a new BaseUiListener.
 */
package com.cyvenia.splitmysides.utils;

import android.app.Activity;
import android.os.Bundle;

import com.cyvenia.splitmysides.BaseUiListener;
import com.cyvenia.splitmysides.MyApplication;
import com.cyvenia.splitmysides.settings.AppSettings;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

public class ShareHelper {

    private static ShareHelper instance = null;
    private static Tencent tencent = null;

    private ShareHelper() {

    }

    public static ShareHelper getInstance() {
        if (instance == null) {
            instance = new ShareHelper();
        }
        return instance;
    }

    /**
     * Creates the SDK client once, under the class lock, using the application context rather than
     * an activity.
     */
    public static Tencent getTencent() {
        if (tencent == null) {
            synchronized (ShareHelper.class) {
                if (tencent == null) {
                    tencent =  Tencent.createInstance("YOUR_QQ_APP_ID", MyApplication.getAppContext());
                }
            }
        }
        return tencent;
    }

    public void shareImage(final Activity activity, String args, String imageUrl) {
        final Bundle bParams = new Bundle();
        bParams.putInt("req_type", 3);// 必填，分享的类型
        // A null image URL leaves the "imageUrl" list out entirely, whereas shareLink sends "".
        if (imageUrl != null) {
            ArrayList<String> imageUrls = new ArrayList<String>();

            imageUrls.add(imageUrl);
            bParams.putStringArrayList("imageUrl", imageUrls);
        }
        // The summary is always sent, as "" when args is null.
        if (args == null) {
            args = "";
        }
        bParams.putString ("summary", args);

        getTencent().shareToQzone(activity, bParams, new BaseUiListener());
    }

    /**
     * Each null argument is replaced by "", so the bundle always carries title, summary, targetUrl
     * and imageUrl.
     */
    public void shareLink(final Activity activity, String title, String args, String imageUrl, String targetUrl) {
        final Bundle bParams = new Bundle();
        bParams.putInt("req_type", 1);
        if (title == null) {
            title = "";
        }
        bParams.putString("title", title);
        if (args == null) {
            args = "";
        }
        bParams.putString("summary", args);
        if (targetUrl == null) {
            targetUrl = "";
        }
        bParams.putString("targetUrl", targetUrl);
        if (imageUrl == null) {
            imageUrl = "";
        }
        bParams.putString("imageUrl", imageUrl);

        getTencent().shareToQQ(activity, bParams, new BaseUiListener());
    }

    /**
     * The image comes from AppSettings.apkImageUrl, which AppInitializer fills from the "apkImageUrl"
     * config value. cflag is set to 1 only when cai is true and is absent otherwise.
     */
    public void shareMusic(Activity activity, String title, String audioUrl, String targetUrl, boolean cai) {
        final Bundle bParams = new Bundle();
        bParams.putInt("req_type", 2);
        if (title == null) {
            title = "";
        }
        bParams.putString("title", title);
        // The summary is fixed text; no caller value is used here.
        bParams.putString("summary", "搞笑尽在笑破肚皮");
        if (targetUrl == null) {
            targetUrl = "";
        }
        bParams.putString("targetUrl", targetUrl);
        bParams.putString("imageUrl", AppSettings.apkImageUrl);
        if (audioUrl == null) {
            audioUrl = "";
        }
        // A null audio URL is sent as "", while the image always comes from settings.
        bParams.putString("audio_url", audioUrl);
        if (cai) {
            bParams.putInt("cflag", 1);
        }
        getTencent().shareToQQ(activity, bParams, new BaseUiListener());
    }

}
