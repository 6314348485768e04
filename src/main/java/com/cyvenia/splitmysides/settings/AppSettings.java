package com.cyvenia.splitmysides.settings;

/**
 * Process-wide switches and remote config. AppInitializer fills them at start-up.
 */
public class AppSettings {
    public static boolean adEnabled;
    /** The "show pictures" switch. */
    public static boolean soundEnabled;
    public static boolean vibrateEnabled;
    public static String token;
    public static String userId;
    public static String baseUrl;
    public static String cookie;
    public static String lastUrl;
}
