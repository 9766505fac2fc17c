/*
 * Builds a downloader's handler and thread pool. The no-argument Handler needs a Looper thread,
 * which the constructor's runOnUiThread provides.
 */
package br.com.evridor.loja.feed;

import android.os.Handler;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class LoaderInitTask implements Runnable {

    final ImageDownloader downloader;

    LoaderInitTask(ImageDownloader downloader) {
        this.downloader = downloader;
    }

    public void run() {
        downloader.handler = new Handler();

        downloader.executor = new ThreadPoolExecutor(downloader.corePoolSize, downloader.maximumPoolSize, downloader.keepAliveTime, TimeUnit.SECONDS, downloader.workQueue);
    }
}
