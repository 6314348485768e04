/*
 * Runs app startup. init picks the ad SDK setup from a fixed channel code. checkAdSwitch then
 * loads image settings and remote config strings into AppSettings and decides whether ads are
 * switched on. Finally, the key reported by the ad SDK is compared with a fixed string. When they
 * differ, a message is queued to a main-thread handler after 2 seconds, and a long toast shows the
 * key unless the channel is -1. All results land in static fields of AppSettings.
 */
package com.cyvenia.splitmysides.utils;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.cyvenia.splitmysides.MyApplication;
import com.cyvenia.splitmysides.settings.AppSettings;
import com.cyvenia.splitmysides.views.ToastHelper;

public class AppInitializer {

    /**
     * Codes 0 to 4 map to names in getChannelName. Codes 0 and -1 also change how init and
     * checkAdSwitch behave.
     */
    private static int channel = 1;

    /**
     * Any code outside 0 to 4, including -1, yields the same name as code 0.
     */
    private static String getChannelName() {
        String channelName = "gfan";
        switch (channel) {
            case (0):
                channelName = "gfan";
                break;
            case (1):
                channelName = "qq";
                break;
            case (2):
                channelName = "360";
                break;
            case (3):
                channelName = "xiaomi";
                break;
            case (4):
                channelName = "mumayi";
                break;
        }
        return channelName;
    }

    /**
     * Runs before the ad switch is decided, filling picture flags and display strings in
     * AppSettings.
     */
    private static void loadConfig(Context context) {
        // A missing "showPic" preference counts as 1, so showPictures defaults to true.
        AppSettings.showPictures = 1 == AppUtil.getIntPref(MyApplication
                .getAppContext(),
                "showPic", 1);
        String networkType = AppUtil.getNetworkType();
        // loadPictures ends up false only when showPictures is false and the network type is 2G,
        // 3G or 4G.
        if (!AppSettings.showPictures) {
            if ("2G".equalsIgnoreCase(networkType)
                    || "3G".equalsIgnoreCase(networkType)
                    || "4G".equalsIgnoreCase(networkType)) {
                AppSettings.loadPictures = false;
            } else {
                AppSettings.loadPictures = true;
            }
        } else {
            AppSettings.loadPictures = true;
        }

        // Each value falls back to its default only when AdHelper.getString sees an empty string.
        AppSettings.selfMessage = AdHelper.getInstance(context).getString("selfmsg", "");
        AppSettings.webPageUrl = AdHelper.getInstance(context).getString("selfweb", "");
        AppSettings.apkUrl = AdHelper.getInstance(context).getString("apkurl", "http://www.app-site.example/");
        AppSettings.apkImageUrl = AdHelper.getInstance(context).getString("apkImageUrl", "https://mmbiz.qlogo.cn/mmbiz/aBPTOxWv5gLvg3ohjKVWhxCcQhRFsP7Ty8JRZRD0EfNZaKo1SpIqXp2E1cPnT9UsnN8TO5CLKEn2MibfaMWQKgA/0?wx_fmt=png");
        AppSettings.headTip = AdHelper.getInstance(context).getString("head_tip", "欢迎您下载使用本软件，您的支持是我们最大的动力...祝您每天开心....");
    }

    /**
     * Channels 0 and -1 pass null id and name, so initSdk only obtains the AdManager instance. Any
     * other code, such as the current 1, passes appId and the channel name.
     */
    public static void init(Context context, String appId) {
        // String concatenation turns the int 5 into its digit, giving one fixed string.
        String checksum = "baab472563ab45c" + "07838551b91d8bcc" + 5;
        String channelName = getChannelName();
        if (AppInitializer.channel == 0) {
            AdHelper.getInstance(context).initSdk(null, null);
        } else if (AppInitializer.channel == -1) {
            AdHelper.getInstance(context).initSdk(null, null);
        } else {
            AdHelper.getInstance(context).initSdk(appId, channelName);
        }
        // Runs after initSdk, so its config reads go to the AdManager set up just above.
        checkAdSwitch(context);
        String key = AdHelper.getInstance(context).getAdKey();
        // A null key also fails this test, since equalsIgnoreCase returns false for null.
        if (!checksum.equalsIgnoreCase(key)) {
            MainHandler handler = new MainHandler(Looper.getMainLooper());
            handler.sendEmptyMessageDelayed(0, 2000);
            // Channel -1 suppresses only the toast, not the queued message.
            if (AppInitializer.channel != -1) {
                ToastHelper.makeText(context, "非法应用"+key, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Decides in order: config "adswitch" equal to "1" enables ads. Failing that, channel -1
     * enables them. Otherwise the "ad" list is searched for this channel's name.
     */
    private static void checkAdSwitch(Context context) {
        loadConfig(context);
        boolean switchEnabled = false;
        String isOpen = AdHelper.getInstance(context).getString("adswitch", "0");
        if ("1".equals(isOpen)) {
            switchEnabled = true;
        } else if (AppInitializer.channel == -1) {
            switchEnabled = true;
        } else {
            isOpen = AdHelper.getInstance(context).getString("ad", "");
            if (isOpen != null && isOpen.length() >= 1) {
                // The value holds name:value pairs joined by '#'. Example: with "a:0#b:1" and
                // channel name "b", the second pair enables ads.
                String[] adItems = isOpen.split("#");
                if (adItems != null && adItems.length > 0) {
                    for (int i = 0; i < adItems.length; ++i) {
                        String[] kVs = adItems[i].split(":");
                        // Items without exactly one colon, like "x" or "x:1:2", are skipped.
                        if (kVs != null && kVs.length == 2) {
                            String key = kVs[0];
                            String value = kVs[1];
                            Log.d("QidaoModel", "key:" + key + " value:" + value);
                            // Names match ignoring case, but the value must be exactly "1".
                            if (key.equalsIgnoreCase(getChannelName()) && "1".equals(value)) {
                                switchEnabled = true;
                                break;
                            }
                        }
                    }
                }
            }
        }

        // ads are only ever switched on here, never off
        if (switchEnabled) {
            AppSettings.adEnabled = true;
        }
    }

}
