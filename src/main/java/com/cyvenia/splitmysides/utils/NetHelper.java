/*
 * Provides plain HTTP GET helpers. httpGet opens a connection and, on a 200 response, hands the
 * body stream to readStreamToString, which reads it whole into a string.
 */
package com.cyvenia.splitmysides.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetHelper {
    /**
     * Decodes with the platform default charset and always closes the given stream. On a read
     * error it returns a fixed Chinese failure message instead of null, so callers cannot tell a
     * failure from content by nullness.
     */
    public static String readStreamToString(InputStream in) {
        String result = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            byte[] buffer = new byte[1024];
            int len = 0;

            while ((len = in.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }

            baos.close();

            result = new String(baos.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
            result = "获取数据失败。";
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returns the body on 200, "" on any other status, and null when an exception is thrown, such
     * as a malformed URL or connect timeout. Only the 5-second connect timeout is set here; no
     * read timeout is.
     */
    public static String httpGet(String uri) {
        String result = null;
        HttpURLConnection conn = null;
        try {
            URL url = new URL(uri);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(5000);

            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                InputStream in = conn.getInputStream();

                result = readStreamToString(in);
            } else {
                Logger.error("NetHelper", " code = " + code);
                result = "";
            }
        } catch (Exception e) {
            Logger.error("NetHelper", " e = " + e.toString());
        } finally {
            // Also frees the socket of an answer other than 200, whose body is not read.
            if (conn != null)
                conn.disconnect();
        }
        return result;
    }
}
