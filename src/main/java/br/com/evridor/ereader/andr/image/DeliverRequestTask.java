/*
 * Delivers a bitmap decoded from the disk cache to a LoadRequest's listener when posted through
 * ImageLoader's handler.
 */
package br.com.evridor.ereader.andr.image;

import android.graphics.Bitmap;

class DeliverRequestTask implements Runnable {
  final Bitmap bitmap;
  final LoadQueueWorker worker;
  final LoadRequest request;

  DeliverRequestTask(LoadQueueWorker queueWorker, LoadRequest request_, Bitmap decodedBitmap) {
    worker = queueWorker;
    request = request_;
    bitmap = decodedBitmap;
  }

  @Override
  public void run() {
    // Delivery is skipped when there is no listener or loadCached returned null, for example for
    // an unreadable file.
    if (this.request.listener != null && this.bitmap != null) {
      this.request.listener.onBitmapLoaded(this.bitmap);
    }
  }
}
