/*
 * Holds one image download's URL, callback and owning downloader; run hands a CacheWriteTask to a
 * fresh, single-use executor.
 */
package br.com.evridor.loja.feed;

import java.net.URL;

class DownloadTask implements Runnable {

    final ImageDownloader downloader;
    final URL url;
    final ImageCallback callback;
    final String urlString;

    DownloadTask(ImageDownloader downloader, String urlString, URL url, ImageCallback callback) {
        this.downloader = downloader;
        this.urlString = urlString;
        this.url = url;
        this.callback = callback;
    }

    public void run() {
        // Runs via runOnUiThread, so the constructor's LoaderInitTask runs inline and executor
        // exists before execute.
        ImageDownloader imgDownloader = new ImageDownloader();
        imgDownloader.execute(new CacheWriteTask(this));
        imgDownloader.shutdown();
    }
}
