package com.cyvenia.splitmysides.model;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the video site's list page. Each video is one element
 * &lt;div class="video-item" data-date="..." data-time="..." data-length="..." data-poster="..."
 * data-mp4="..."&gt;description&lt;/div&gt;, attributes in this order, text escaped with &amp;amp;
 * &amp;lt; &amp;gt; &amp;quot;.
 */
public class HtmlListParser {
    private static final Pattern ITEM = Pattern.compile("<div class=\"video-item\" data-date=\"([^\"]*)\""
            + " data-time=\"([^\"]*)\" data-length=\"([^\"]*)\" data-poster=\"([^\"]*)\""
            + " data-mp4=\"([^\"]*)\">(.*?)</div>", Pattern.DOTALL);

    public List<VideoEntry> items = new ArrayList<VideoEntry>();

    /**
     * Adds every video of the page to items. Null html adds nothing.
     */
    public void parse(String html) {
        if (html == null) {
            return;
        }
        Matcher m = ITEM.matcher(html);
        while (m.find()) {
            VideoEntry entry = new VideoEntry();
            entry.date = unescape(m.group(1));
            entry.time = unescape(m.group(2));
            entry.length = unescape(m.group(3));
            entry.poster = unescape(m.group(4));
            entry.mp4Url = unescape(m.group(5));
            entry.description = unescape(m.group(6));
            items.add(entry);
        }
    }

    private static String unescape(String s) {
        // &amp; goes last so "&amp;lt;" becomes "&lt;", not "<".
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
    }
}
