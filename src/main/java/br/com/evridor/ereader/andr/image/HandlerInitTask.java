/*
 * Does the same UI-thread setup of handler and pool for the no-argument ImageThreadLoader
 * constructor.
 */
package br.com.evridor.ereader.andr.image;

import android.os.Handler;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class HandlerInitTask implements Runnable {
  final ImageThreadLoader loader;

  HandlerInitTask(ImageThreadLoader thread) {
    loader = thread;
  }

  @Override
  public void run() {
    loader.mainHandler = new Handler();
    // The pool uses the loader's bounded workQueue, so its limits come from the loader's fields.
    loader.executor =
        new ThreadPoolExecutor(loader.corePoolSize, loader.maxPoolSize, loader.keepAliveSeconds, TimeUnit.SECONDS,
            loader.workQueue);
  }
}
