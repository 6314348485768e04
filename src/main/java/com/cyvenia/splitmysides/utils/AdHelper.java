/*
 * Wraps AdManager in a single shared instance that keeps the most recent Context passed to
 * getInstance and hands it to each AdManager call. Most display and loading methods first check
 * the global AppSettings.adEnabled flag and do nothing while it is false. getString, getAdKey,
 * pauseAds, destroyAds and initSdk skip that check. AppInitializer calls initSdk first, then reads
 * config values through getString.
 */
package com.cyvenia.splitmysides.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.cyvenia.splitmysides.AdCallback;
import com.cyvenia.splitmysides.AdManager;
import com.cyvenia.splitmysides.settings.AppSettings;

public class AdHelper {

    private static AdHelper instance = null;
    /**
     * Replaced on every getInstance call, so each method uses whichever Context was passed most
     * recently, possibly by another caller.
     */
    private Context context = null;

    private AdHelper() {

    }

    /**
     * Builds the instance on first use inside a class lock, then stores the given Context on this
     * and every later call.
     */
    public static AdHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (AdHelper.class) {
                if (instance == null) {
                    instance = new AdHelper();
                }
            }
        }
        instance.context = context;
        return instance;
    }

    /**
     * Example: with key "selfweb" and default "", an empty config value stays "". A null value is
     * returned as null whatever the default.
     */
    public String getString(String key, String defaultValue) {
        String value = AdManager.getInstance(context).getConfig(key, defaultValue);

        // only an empty (not a missing) value falls back to the default
        if ((value != null && value.length() == 0) && (defaultValue != null && defaultValue.length() != 0)) {
            value = defaultValue;
        }

        return value;
    }

    public void refreshAds() {
        if (AppSettings.adEnabled) {
            AdManager.getInstance(context).refreshAds();
        }
    }

    /**
     * With ads off, the container is set to GONE so it takes no layout space. Otherwise the banner
     * is placed in it.
     */
    public void showBanner(LinearLayout advContainer) {
        if (AppSettings.adEnabled) {
            AdManager.getInstance(context).showBanner(context, advContainer);
        } else {
            advContainer.setVisibility(View.GONE);
        }
    }

    public void showFloatAd() {
        if (AppSettings.adEnabled) {
            AdManager.getInstance(context).showFloatAd(context);
        }
    }

    /**
     * With both values present, the SDK is initialized with them. If either is null, the AdManager
     * instance is only obtained.
     */
    public void initSdk(String appid, String channel) {
        if (appid != null && channel != null) {
            AdManager.init(appid, channel, context);
        } else {
            AdManager.getInstance(context);
        }
    }

    /**
     * Reports false whenever ads are disabled, without asking AdManager.
     */
    public boolean isAdReady() {
        boolean result = false;
        if (AppSettings.adEnabled) {
            result = AdManager.getInstance(context).isAdReady(context);
        }
        return result;
    }

    /**
     * Switches ads on in AdManager and starts loading with no callback.
     */
    public void enableAds() {
        if (AppSettings.adEnabled) {
            AdManager.getInstance(context).setAdEnabled(true);
            AdManager.getInstance(context).loadAds(context, (AdCallback) null);
        }
    }

    /**
     * Returns null whenever ads are disabled.
     */
    public Dialog getAdDialog() {
        Dialog d = null;
        if (AppSettings.adEnabled) {
            d = AdManager.getInstance(context).getAdDialog();
        }
        return d;
    }

    public void showDialogAd() {
        if (AppSettings.adEnabled) {
            AdManager.getInstance(context).showDialogAd(context);
        }
    }

    public void showVideoAd() {
        if (AppSettings.adEnabled) {
            AdManager.getInstance(context).showVideoAd(context);
        }
    }

    public void showFullScreenAd() {
        if (AppSettings.adEnabled) {
            AdManager.getInstance(context).showFullScreenAd(context);
        }
    }

    public String getAdKey() {
        return AdManager.getInstance(context).getAdKey(context);
    }

    public void pauseAds() {
        AdManager.getInstance(context).pauseAds(context);
    }

    public void destroyAds() {
        AdManager.getInstance(context).destroyAds();
    }

}
