/*
 * Fetches one DownloadTask's image and saves it as a PNG in the app cache directory. It then posts
 * a DeliverBitmapTask to the original downloader's handler, so the callback runs there. A failed
 * download ends with no callback; a failed file write is ignored and the bitmap is still
 * delivered.
 */
package br.com.evridor.loja.feed;

import android.graphics.Bitmap;

import br.com.evridor.loja.util.AppHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

class CacheWriteTask implements Runnable {

    final DownloadTask downloadTask;

    CacheWriteTask(DownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    public void run() {

        try {

            URL theUrl = new URL(downloadTask.urlString);

            Bitmap bitmap = ImageDownloader.downloadBitmap(theUrl);
            if (bitmap == null)
                return;

            // Named by the same rule RequestQueueRunner checks, so later requests for this URL
            // load from disk.
            File file = new File(AppHelper.appContext.getCacheDir().getAbsolutePath() + "/" + downloadTask.downloader.md5Hex(downloadTask.url.getFile()) + ".png");

            try {
                FileOutputStream out = new FileOutputStream(file);
                // PNG is lossless, so the quality value 90 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.close();
            } catch (FileNotFoundException e) {
            } catch (IOException e) {
            }

            downloadTask.downloader.handler.post(new DeliverBitmapTask(this, bitmap));
        }
        catch (MalformedURLException e) {
        }

    }
}
