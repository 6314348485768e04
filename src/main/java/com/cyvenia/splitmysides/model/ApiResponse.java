package com.cyvenia.splitmysides.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The joke API's answer: {"error_code":0,"reason":"...","result":[{"content":...,"hashId":...,
 * "unixtime":...,"url":...}]}, url only on picture jokes.
 */
public class ApiResponse {
    public List<AdItem> result;

    /**
     * Returns null for null text or text without a result array of jokes.
     */
    public static ApiResponse parseContent(String text) {
        if (text == null) {
            return null;
        }
        try {
            JSONArray array = new JSONObject(text).getJSONArray("result");
            ApiResponse response = new ApiResponse();
            response.result = new ArrayList<AdItem>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                AdItem item = new AdItem();
                item.content = o.getString("content");
                item.hashId = o.getString("hashId");
                item.unixtime = o.getLong("unixtime");
                item.url = o.optString("url", null);
                response.result.add(item);
            }
            return response;
        } catch (Exception e) {
            return null;
        }
    }
}
