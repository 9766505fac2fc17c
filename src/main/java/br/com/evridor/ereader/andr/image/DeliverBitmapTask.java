/*
 * Hands a downloaded bitmap to the FetchTask's listener, on the thread of the handler it is posted
 * to.
 */
package br.com.evridor.ereader.andr.image;

import android.graphics.Bitmap;
import android.util.Log;

class DeliverBitmapTask implements Runnable {
  final Bitmap bitmap;
  final DownloadTask task;

  DeliverBitmapTask(DownloadTask downloadTask, Bitmap decodedBitmap) {
    task = downloadTask;
    bitmap = decodedBitmap;
  }

  @Override
  public void run() {
    // Only the listener is checked for null, since DownloadTask posts non-null bitmaps only.
    if (this.task.task.listener != null) {
      Log.i("IMAGE", "loading image");
      this.task.task.listener.onBitmapLoaded(this.bitmap);
    }
  }
}
