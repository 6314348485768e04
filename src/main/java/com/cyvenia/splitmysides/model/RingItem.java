package com.cyvenia.splitmysides.model;

/**
 * One ringtone of the ringtone site's list: its name, its length in seconds as text and the id of
 * its page.
 */
public class RingItem {
    public String topic;
    public String time;
    public String shorturl;
}
