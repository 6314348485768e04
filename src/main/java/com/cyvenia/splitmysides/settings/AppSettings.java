package com.cyvenia.splitmysides.settings;

/**
 * Process-wide switches and remote config. AppInitializer fills them at start-up.
 */
public class AppSettings {
    public static boolean adEnabled;
    /** The "show pictures" switch. */
    public static boolean showPictures;
    /** Pictures are fetched: the switch is on, or the network is not a mobile one. */
    public static boolean loadPictures;
    public static String selfMessage;
    public static String webPageUrl;
    public static String apkUrl;
    public static String apkImageUrl;
    public static String headTip;
}
