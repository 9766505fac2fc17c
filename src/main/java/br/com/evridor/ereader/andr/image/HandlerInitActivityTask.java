/*
 * Builds an ImageThreadLoader's handler and pool on the UI thread, where the activity-taking
 * constructor posts it.
 */
package br.com.evridor.ereader.andr.image;

import android.os.Handler;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class HandlerInitActivityTask implements Runnable {
  final ImageThreadLoader loader;

  HandlerInitActivityTask(ImageThreadLoader thread) {
    loader = thread;
  }

  @Override
  public void run() {
    // Handler() binds to the current thread's Looper, here the UI thread's.
    loader.mainHandler = new Handler();
    loader.executor =
        new ThreadPoolExecutor(loader.corePoolSize, loader.maxPoolSize, loader.keepAliveSeconds, TimeUnit.SECONDS,
            loader.workQueue);
  }
}
