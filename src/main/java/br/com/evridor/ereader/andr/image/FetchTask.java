package br.com.evridor.ereader.andr.image;

import java.net.URL;

class FetchTask implements Runnable {
  final ImageThreadLoader loader;
  final BitmapCallback listener;
  final URL url;
  final String path;
  
  FetchTask(ImageThreadLoader loadThread, URL url_, String path_, BitmapCallback bitmapListener) {
    loader = loadThread;
    url = url_;
    listener = bitmapListener;
    path = path_;
  }

  @Override
  public void run() {

    // This runs on the UI thread, so the new loader's pool exists at once and execute can follow.
    // Shutting it down lets the queued task run, then its thread ends instead of idling forever.
    ImageThreadLoader thread = new ImageThreadLoader();
    thread.execute(new DownloadTask(this));
    thread.shutdown();
  }

}
