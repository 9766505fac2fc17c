/*
 * Runs on the downloader's handler to pass a downloaded bitmap to the DownloadTask's callback,
 * skipping the call when there is no callback.
 */
package br.com.evridor.loja.feed;

import android.graphics.Bitmap;
import android.util.Log;

class DeliverBitmapTask implements Runnable {
    final CacheWriteTask writeTask;
    final Bitmap bitmap;

    DeliverBitmapTask(CacheWriteTask task, Bitmap bitmap) {
        this.writeTask = task;
        this.bitmap = bitmap;
    }

    public void run() {
        if (writeTask.downloadTask.callback != null) {
            Log.i("IMAGE", "loading image");
            writeTask.downloadTask.callback.onImageLoaded(bitmap);
        }
    }
}
