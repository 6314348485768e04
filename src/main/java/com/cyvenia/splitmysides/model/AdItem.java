package com.cyvenia.splitmysides.model;

import android.graphics.Bitmap;

/**
 * One list row: a joke from the joke API, a saved favourite, or an ad (bmp and adName set).
 */
public class AdItem {
    public String hashId;
    public String content;
    public long unixtime;
    public String updatetime;
    public String url;
    public Bitmap bmp;
    public String adName;
}
