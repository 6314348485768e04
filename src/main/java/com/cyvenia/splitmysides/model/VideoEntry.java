package com.cyvenia.splitmysides.model;

/**
 * One video of the video site's list page.
 */
public class VideoEntry {
    public String description;
    public String date;
    public String time;
    public String length;
    public String poster;
    public String mp4Url;
}
