/*
 * Fetches images over HTTP and caches them at two levels. The first is a caller-supplied map of
 * soft references keyed by URL. The second, optional, is PNG files in cacheDir named by the MD5
 * hex of the URL. getBitmap only looks in the caches, memory first and then disk. download always
 * goes to the network and, when asked, fills both levels. The disk level is used only after
 * setCacheEnabled(true), and file paths are built from cacheDir, so setCacheDir should be called
 * first.
 */
package com.cyvenia.splitmysides.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

public class BitmapLoader {

    private String cacheDir;
    private boolean cacheEnabled = false;

    /**
     * Owned by the caller and shared. Its values are soft, so the collector may clear bitmaps
     * under memory pressure, leaving entries whose get() returns null.
     */
    private Map<String, SoftReference<Bitmap>> memoryCache = null;

    public BitmapLoader(Map<String, SoftReference<Bitmap>> cache) {
        memoryCache = cache;
    }

    /**
     * Copies the stream into a byte array in 4 KB chunks until end of stream. It does not close
     * the stream.
     */
    public static byte[] readStream(InputStream inStream) throws IOException {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024 * 4];
        int len = -1;
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        byte[] data = outStream.toByteArray();
        return data;
    }

    /**
     * Returns the whole body, or null on any IOException, including errors raised by
     * getInputStream. The stream and connection are released in every case.
     */
    public static byte[] downloadBytes(String url) {
        byte[] result = null;
        HttpURLConnection conn = null;
        InputStream is = null;

        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            is = conn.getInputStream();

            result = readStream(is);
        } catch (IOException e) {
            result = null;
        } finally {
            release(is, conn);
        }

        return result;
    }

    /**
     * A missing or unreadable file yields null after the trace is printed. A file that does not
     * decode also yields null.
     */
    private Bitmap loadDiskBitmap(String url) {
        Bitmap b = null;

        String cachePart = md5(url);
        if (cachePart != null) {
            String cachePath = cacheDir + "/" + cachePart;

            try (FileInputStream fis = new FileInputStream(cachePath)) {
                b = BitmapFactory.decodeStream(fis);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return b;
    }

    /**
     * Returns the MD5 of the UTF-8 bytes as 32 lowercase hex characters, or null if the algorithm
     * or encoding is unavailable.
     */
    private static String md5(String str) {
        String result = null;

        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");

            digest.reset();
            digest.update(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            Logger.error("LoaderImpl", "NoSuchAlgorithmException caught!");
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();

            return result;
        }

        byte[] hash = digest.digest();
        int len = hash.length;
        // Sized for two hex digits per hash byte.
        StringBuffer sb = new StringBuffer(len << 1);
        for (int i = 0; i < len; i++) {
            // toHexString drops leading zeros, so byte 0x0A alone would give "a". A "0" is
            // prefixed to keep two characters per byte.
            if (Integer.toHexString(0xFF & hash[i]).length() == 1) {
                sb.append("0").append(Integer.toHexString(0xFF & hash[i]));
            } else {
                sb.append(Integer.toHexString(0xFF & hash[i]));
            }
        }

        return sb.toString();
    }

    /**
     * Ignores both caches. With saveToMem false nothing is stored. An IOException while writing
     * the cache file also lands in the catch, so null is returned even though the bitmap decoded.
     */
    public Bitmap download(String url, boolean saveToMem) {
        Bitmap b = null;

        HttpURLConnection conn = null;
        InputStream is = null;

        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            is = conn.getInputStream();

            b = BitmapFactory.decodeStream(is);
            if (saveToMem) {
                // A null bitmap is stored too, and getBitmap treats that entry as a miss.
                memoryCache.put(url, new SoftReference<Bitmap>(b));
                // Data that doesn't decode gives no bitmap, and so no cache file.
                if (cacheEnabled && b != null) {
                    String cachePart = md5(url);

                    String cachePath = cacheDir + "/" + cachePart;
                    try (FileOutputStream fos = new FileOutputStream(cachePath)) {
                        // PNG is lossless, so the quality value of 100 has no effect.
                        b.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            b = null;
        } finally {
            release(is, conn);
        }

        return b;
    }

    /**
     * Either argument may be null. The stream is closed before the connection is dropped.
     */
    private static void release(InputStream is, HttpURLConnection conn) {
        try {
            if (is != null)
                is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (conn != null)
            conn.disconnect();
    }

    public void setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    public void setCacheEnabled(boolean flag) {
        cacheEnabled = flag;
    }

    /**
     * Never uses the network and returns null when neither cache holds the URL. A disk hit is put
     * back into memory for the next call.
     */
    public Bitmap getBitmap(String url) {
        Bitmap b = null;

        if (memoryCache.containsKey(url)) {
            synchronized (memoryCache) {
                SoftReference<Bitmap> ref = memoryCache.get(url);
                // A reference the collector has cleared falls through to the disk cache.
                if (null != ref && (b = ref.get()) != null) {
                    return b;
                }
            }
        }

        if (cacheEnabled) {
            b = loadDiskBitmap(url);
            if (b != null) {
                memoryCache.put(url, new SoftReference<Bitmap>(b));
            }
        }

        return b;
    }
}
