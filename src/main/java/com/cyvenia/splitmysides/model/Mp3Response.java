/*
 * Parses the ringtone site's JSONP page. It strips the callback wrapper by keeping the text
 * between the first '(' and the last ')', then builds one RingItem per element of "result". Any
 * missing key, bad JSON or bad wrapper returns null rather than a partial list.
 */
package com.cyvenia.splitmysides.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The ringtone site's list page, JSONP: callback({"result":[{"topic":...,"time":...,"shorturl":...}]}).
 */
public class Mp3Response {
    public List<RingItem> result;

    /**
     * Returns null for null text or text that is not such a page.
     */
    public static Mp3Response parseMp3(String text) {
        if (text == null) {
            return null;
        }
        try {
            // Example: for "cb({...})" the start index is 3. Without '(' the start falls back to
            // 0; without ')' the end is -1, substring throws, and the catch returns null.
            String json = text.substring(text.indexOf('(') + 1, text.lastIndexOf(')'));
            JSONArray array = new JSONObject(json).getJSONArray("result");
            Mp3Response response = new Mp3Response();
            response.result = new ArrayList<RingItem>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                RingItem item = new RingItem();
                item.topic = o.getString("topic");
                item.time = o.getString("time");
                item.shorturl = o.getString("shorturl");
                response.result.add(item);
            }
            return response;
        } catch (Exception e) {
            return null;
        }
    }
}
