package com.cyvenia.splitmysides.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads bitmaps and downloads files on a shared pool of 3 threads. Results are posted back through
 * the Handler of the thread that built this instance.
 */
public class FileLoader {

    static BitmapLoader bitmapStore;
    private static ExecutorService executor;
    /**
     * new Handler() binds to the constructing thread's Looper, so a FileLoader must be created on
     * a thread that has one, such as the main thread.
     */
    Handler handler = new Handler();

    // False stops loadBitmap's own log line about a repeated request.
    private boolean debug = true;

    private static HashSet<String> requested = new HashSet<String>();

    private static Map<String, SoftReference<Bitmap>> memoryCache;

    static String tempDir = null;

    static {
        // Fixed when the class is first loaded. If storage state changes later, tempDir does not
        // follow.
        tempDir = AppUtil.getStorageDir() + File.separator + "temppic";
        memoryCache = new HashMap<String, SoftReference<Bitmap>>();
        bitmapStore = new BitmapLoader(memoryCache);
    }

    public FileLoader(Context context) {
        ensureExecutor();
        setCacheDir(context.getCacheDir().getAbsolutePath());
    }

    public static String tempFilePath(String url) {
        String filename = fileNameFor(url);
        return tempDir + File.separator + filename;
    }


    public static void clearTempDir() {
        deleteRecursively(new File(tempDir));
    }

    public static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            System.out.println(file + "是文件夹--");
            File[] files = file.listFiles();
            for (File f : files) {
                deleteRecursively(f);
            }

        } else {
            file.delete();
        }
    }

    /**
     * Name is the MD5 hex plus everything from the last dot after the URL's last slash. Example:
     * ".../a.jpg" gives 32 hex chars + ".jpg". A URL with no such dot gives the hash alone.
     */
    public static String fileNameFor(String url) {
        String file_name = AppUtil.md5(url);
        int index = url.lastIndexOf(".");
        if (index != -1 && index > url.lastIndexOf("/")) {
            String postfix = url.substring(index);
            file_name += postfix;
        }
        return file_name;
    }

    public static void ensureExecutor() {
        if (executor == null || executor.isShutdown() || executor.isTerminated()) {
            executor = Executors.newFixedThreadPool(3);
        }
    }

    public static HashSet<String> downloadingUrls = new HashSet<String>();

    public void load(String url, BitmapCallback callback) {
        loadBitmap(url, true, callback);
    }

    static HashSet<String> savingUrls = new HashSet<String>();

    public void download(String url, String filename, DownloadListener2 listener) {
        // A URL stays here once asked for, so each URL is saved at most once per process, unless
        // its download fails: SaveCallbackTask then removes it, so a retry goes through. Calls
        // for a URL held here are dropped without a listener call.
        if (savingUrls.contains(url)) return;
        savingUrls.add(url);
        executor.submit(new DownloadTask(this, url, filename, listener));
    }

    public void loadBitmap(final String url, final boolean cacheResult, final BitmapCallback callback) {

        // The URL stays here until DeliverTask removes it on the handler thread. A second request
        // meanwhile gets no callback at all.
        if (downloadingUrls.contains(url)) {
            if (debug) Logger.log("AsyncImageLoader", "###该图片正在下载，不能重复下载！");
            return;
        }

        Bitmap bitmap = bitmapStore.getBitmap(url);
        if (bitmap != null) {
            if (callback != null) {
                callback.onBitmapLoaded(bitmap, url);
            }
            return;
        }
        downloadingUrls.add(url);
        executor.submit(new DecodeTask(this, url, cacheResult, callback));
        return;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setCacheEnabled(boolean value) {
        bitmapStore.setCacheEnabled(value);
    }

    public void setCacheDir(String dir) {
        bitmapStore.setCacheDir(dir);
    }
}
