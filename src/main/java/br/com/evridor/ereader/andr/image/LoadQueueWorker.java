/*
 * Drains ImageLoader's request queue on a background thread, serving each request from the disk
 * cache when a non-empty file exists and otherwise handing it to the ImageThreadLoader for
 * download.
 */
package br.com.evridor.ereader.andr.image;

import android.graphics.Bitmap;

import br.com.evridor.loja.util.AppHelper;

import java.io.File;
import java.net.MalformedURLException;

class LoadQueueWorker implements Runnable {

  final ImageLoader loader;

  LoadQueueWorker(ImageLoader queueOwner) {
    loader = queueOwner;
  }

  @Override
  public void run() {
    // ImageLoader reuses this one instance, so a thread started just after the previous run
    // cleared workerRunning waits here until that run has fully returned.
    synchronized (this) {
      // Drains the queue in order; the run ends only under the queue's lock with the queue
      // empty. A null request or null URL is skipped.
      while (true) {
        LoadRequest request;
        // Clearing workerRunning and returning under the queue lock means enqueue either sees the
        // worker still running with its new item queued, or starts a new one.
        synchronized (loader.requestQueue) {
          if (loader.requestQueue.isEmpty()) {
            loader.workerRunning = false;
            return;
          }
          request = loader.requestQueue.remove(0);
        }
        
        if (request != null && request.url != null) {
          File file =
              new File(AppHelper.appContext.getCacheDir().getAbsolutePath() + "/" + loader.cacheKey(request.url.getFile()) + ".png");
          // An empty file is treated as a miss and downloaded again.
          if (file.exists() && file.length() > 0) {
            Bitmap bitmap = loader.loadCached(request.url);
            // Decoding happens on this worker thread; only delivery goes to ImageLoader's handler,
            // where a null bitmap is dropped.
            loader.mainHandler.post(new DeliverRequestTask(this, request, bitmap));
          } else {
            try {
              // Downloads deliver through ImageThreadLoader's own handler, not ImageLoader's.
              loader.loader.loadAsync(request.url.toString(), request.listener);
            } catch (MalformedURLException e) {
              e.printStackTrace();
            }
          }
          
        }

      }
    }
  }
}
