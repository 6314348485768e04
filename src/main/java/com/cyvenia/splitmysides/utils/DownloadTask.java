/*
 * Thread-pool job behind FileLoader.download. It fetches the URL's bytes, saves them in the temp
 * directory under the given name (counted toward the clearing threshold), and posts a
 * SaveCallbackTask with the result to the loader's handler. A null download skips saving and
 * reports false.
 */
package com.cyvenia.splitmysides.utils;

class DownloadTask implements Runnable {
    final FileLoader loader;
    private final String url;
    private final String fileName;
    private final DownloadListener2 listener;

    DownloadTask(FileLoader loader, String url, String fileName, DownloadListener2 listener) {
        this.loader = loader;
        this.url = url;
        this.fileName = fileName;
        this.listener = listener;
    }

    @Override
    public void run() {
        byte[] data = BitmapLoader.downloadBytes(url);
        boolean result = false;
        if (data != null)
            result = AppUtil.saveFile(data, FileLoader.tempDir, fileName, true);
        loader.handler.post(new SaveCallbackTask(this, listener, result, fileName, url));
    }
}
