package com.cyvenia.splitmysides.utils;

/**
 * SaveCallbackTask passes the local file path as url and the requested URL as oldUrl.
 */
public interface DownloadListener2 {

    void onDownloaded(boolean result, String url, String oldUrl);

}
