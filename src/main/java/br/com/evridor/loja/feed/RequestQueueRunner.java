/*
 * Serves ImageLoader's queued requests on a background thread. For each request, it checks for a
 * PNG in the cache directory named from the MD5 hex of the URL's file part. If the file exists, it
 * decodes it and posts a CallbackTask to the loader's handler; otherwise it passes the URL to the
 * loader's ImageDownloader. Only the removal from the queue holds the queue lock, so callers can
 * add requests while one is being served.
 */
package br.com.evridor.loja.feed;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.net.MalformedURLException;

import br.com.evridor.loja.util.AppHelper;

class RequestQueueRunner implements Runnable {
    final ImageLoader loader;

    RequestQueueRunner(ImageLoader loader) {
        this.loader = loader;
    }

    /**
     * Drains the queue until it is empty, then clears loader.loaderRunning under the queue's lock.
     * A null request or url is skipped.
     */
    public void run()
    {
        // Locking the runner keeps a newly started thread from draining the queue while the
        // previous run is still exiting.
        synchronized(this) {
            ImageRequest request;
            while (true) {
                synchronized (loader.requestQueue) {
                    if (loader.requestQueue.isEmpty()) {
                        loader.loaderRunning = false;
                        return;
                    }
                    Log.e("IMAGE", loader.requestQueue.size() + "");
                    request = loader.requestQueue.remove(0);
                }

                if (request == null || request.url == null)
                    continue;

                // Uses the same name rule CacheWriteTask uses when writing, so a file written
                // there is found here.
                boolean cached = (new File(AppHelper.appContext.getCacheDir().getAbsolutePath() + "/" + loader.md5Hex(request.url.getFile()) + ".png")).exists();

                if(cached) {
                    System.out.println("IMAGE FILE CACHE");
                    Bitmap bmp = loader.loadCachedBitmap(request.url);
                    // Posted even if decoding failed; CallbackTask then drops the null bitmap.
                    loader.handler.post(new CallbackTask(this, request, bmp));
                }
                else
                {
                    try {
                        // The callback then fires from DeliverBitmapTask on the downloader's
                        // handler, not on this loader's handler.
                        loader.downloader.loadImage(request.url.toString(), request.callback);
                    } catch (MalformedURLException e) {
                    }
                }
            }
        }
    }
}
