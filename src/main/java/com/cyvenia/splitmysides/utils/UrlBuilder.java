/*
 * Builds request URLs for a ringtone listing, a ringtone page, a random-joke API and a video page,
 * each from fixed text plus a page number, an id or a flag.
 */
package com.cyvenia.splitmysides.utils;

public class UrlBuilder {

    /**
     * The category id is fixed at 1 and the JSONP callback name at "callback".
     */
    public static String getTagUrl(int pageNumber) {
        StringBuilder sb = new StringBuilder();
        sb.append("http://www.haolingsheng.com/jsonp/tag.asp?callback=");
        sb.append("callback");
        sb.append("&cid=");
        sb.append("1");
        sb.append("&page=");
        sb.append(pageNumber);
        return sb.toString();
    }

    public static String getLingshengUrl(String subId) {
        StringBuilder sb = new StringBuilder();
        sb.append("http://www.haolingsheng.com/lingsheng/");
        sb.append(subId);
        sb.append(".htm");
        return sb.toString();
    }

    /**
     * longtxt true sends an empty type, and false sends "pic". The API key is embedded in the
     * returned string.
     */
    public static String getRandomJokeUrl(boolean longtxt) {
        return "http://v.juhe.cn/joke/randJoke.php?type="
                + ((!longtxt) ? "pic" : "") + "&key="
                + "YOUR_JUHE_API_KEY";
    }

    public static String getVideoUrl(int pageNumber) {
        return "http://www.budejie.com/video/" + pageNumber;
    }

}
