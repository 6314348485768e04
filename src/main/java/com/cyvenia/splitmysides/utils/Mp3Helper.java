/*
 * Extracts an MP3 link from free text and sums a string's character codes onto a fixed start
 * value.
 */
package com.cyvenia.splitmysides.utils;

public class Mp3Helper {
    public static String extractMp3Url(String jokeContent) {
        String mp3Url = null;

        if (!AppUtil.isEmpty(jokeContent)) {
            int end_pos = jokeContent.indexOf(".mp3");
            if (end_pos == -1) {
                Logger.debug("Mp3Helper", "not find .mp3");
            } else {
                String tmp = jokeContent.substring(0, end_pos) + ".mp3";

                Logger.debug("Mp3Helper", ":::::" + tmp);

                int start_pos = tmp.lastIndexOf("http");
                if (start_pos == -1) {
                    Logger.error("Mp3Helper", "not find http := ");
                } else {
                    mp3Url = tmp.substring(start_pos);
                }
            }
        }
        return mp3Url;
    }

    /**
     * Null input returns the start value unchanged. Each char adds its code unit, so "ab" adds 97
     * + 98 = 195.
     */
    public static long checksum(String input) {
        long sum = 286581304;

        if (input != null) {
            final int len = input.length();
            for (int i = 0; i < len; ++i) {
                char word = input.charAt(i);
                sum += word;
            }
        }
        return sum;
    }
}
