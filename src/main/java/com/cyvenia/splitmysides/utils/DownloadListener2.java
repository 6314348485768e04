package com.cyvenia.splitmysides.utils;

/**
 * SaveCallbackTask passes the local file path as path and the requested URL as url.
 */
public interface DownloadListener2 {

    void onDownloaded(boolean result, String path, String url);

}
