package com.cyvenia.splitmysides.utils;

import java.io.File;

/**
 * Calls the listener with the full local path, whether or not the save succeeded. A failed URL
 * may then be downloaded again.
 */
class SaveCallbackTask implements Runnable {
    final DownloadTask downloadTask;
    private final DownloadListener2 listener;
    private final boolean success;
    private final String fileName;
    private final String url;

    SaveCallbackTask(DownloadTask downloadTask, DownloadListener2 listener, boolean success, String fileName, String url) {
        this.downloadTask = downloadTask;
        this.listener = listener;
        this.success = success;
        this.fileName = fileName;
        this.url = url;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onDownloaded(success, FileLoader.tempDir + File.separator + fileName, url);
        }
        if (!success)
            FileLoader.savingUrls.remove(url);
    }
}
