/*
 * Downloads one FetchTask's image into the cache directory, decodes a scaled copy and posts it to
 * the listener through the loader's mainHandler.
 */
package br.com.evridor.ereader.andr.image;

import android.graphics.Bitmap;

import br.com.evridor.ereader.andr.helper.Configuration;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadTask implements Runnable {
  final FetchTask task;

  DownloadTask(FetchTask fetchTask) {
    task = fetchTask;
  }

  @Override
  public void run() {
    Bitmap bitmap = null;
    try {
      // The cache name is the MD5 hex of URL.getFile(), which covers path and query but not host,
      // followed by .png.
      String urlkey = Configuration.getActivity().getCacheDir().getAbsolutePath() + "/" + task.loader.md5Hex(task.url.getFile()) + ".png";
      File cacheDir = new File(Configuration.getActivity().getCacheDir().getAbsolutePath());
      try {
        cacheDir.mkdirs();
      } catch (Exception e) {      }
      // If the download is incomplete it is not renamed into place, so with no earlier copy the
      // decode below throws FileNotFoundException, an IOException, and nothing is delivered.
      ImageThreadLoader.downloadToFile(new URL(task.path), urlkey);
      File file = new File(urlkey);
      bitmap = task.loader.decodeSampledFile(file);
      // A null decode result is dropped, so the listener hears nothing.
      if (bitmap != null) {
        task.loader.mainHandler.post(new DeliverBitmapTask(this, bitmap));
      }
    } catch (MalformedURLException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }

  }
}
