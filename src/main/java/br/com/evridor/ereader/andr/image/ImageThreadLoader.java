/*
 * Downloads images on a small thread pool and hands decoded bitmaps back on the UI thread. The
 * constructors ask the UI thread to create mainHandler and the executor, so execute and shutdown
 * work only after that step has run. loadAsync posts a FetchTask to the UI thread, which starts a
 * fresh one-task loader running a DownloadTask; that task saves the image with downloadToFile,
 * shrinks it with decodeSampledFile and posts a DeliverBitmapTask through mainHandler. The static
 * helpers fetch, save or decode images without touching the pool.
 */
package br.com.evridor.ereader.andr.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;

import br.com.evridor.ereader.andr.helper.Configuration;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;

public class ImageThreadLoader {

  // ThreadPoolExecutor parameters
  int corePoolSize = 4;
  /**
   * Core and maximum sizes are equal, so the pool never grows past four threads and
   * keepAliveSeconds only concerns threads above the core.
   */
  int maxPoolSize = 4;
  long keepAliveSeconds = 10;
  /**
   * Null until the UI thread runs the setup task; execute and shutdown need it.
   */
  ThreadPoolExecutor executor = null;
  // A queue of Runnables for the image download pool
  final ArrayBlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<Runnable>(5);
  Handler mainHandler;

  private static final String TAG = "ImageThreadLoader";

  public ImageThreadLoader() {
    // runOnUiThread runs the setup at once when called on the UI thread and posts it otherwise.
    Configuration.getActivity().runOnUiThread(new HandlerInitTask(this));
  }

  public ImageThreadLoader(Activity activity) {
    activity.runOnUiThread(new HandlerInitActivityTask(this));
  }

  /**
   * Decodes an image and scales it to reduce memory consumption
   * 
   * @param f The image file to decode.
   * @return A smaller, scaled Bitmap.
   * @throws IOException
   */
  Bitmap decodeSampledFile(File f) throws IOException {
    // Decode image size
    BitmapFactory.Options o = new BitmapFactory.Options();
    // Reads only the dimensions into o.
    o.inJustDecodeBounds = true;
    o.inPurgeable = true;
    FileInputStream in = new FileInputStream(f);
    BitmapFactory.decodeStream(in, null, o);
    in.close();

    // Find the correct scale value. It should be the power of 2.
    int sampleSize = 1;
    int max = 500;
    if (o.outHeight > max || o.outWidth > max) {
      // Same power-of-two choice as ImageLoader with a fixed 500: a 1200-pixel edge gives
      // log(0.417)/log(0.5) = 1.26, rounded to 1, so a sample size of 2.
      sampleSize = (int) Math.pow(2, (int) Math.round(Math.log(max / (double) Math.max(o.outHeight, o.outWidth)) / Math.log(0.5)));
    }

    // Decode with inSampleSize
    BitmapFactory.Options o2 = new BitmapFactory.Options();
    o2.inSampleSize = sampleSize;
    in = new FileInputStream(f);
    Bitmap bmp = BitmapFactory.decodeStream(in, null, o2);
    in.close();

    return bmp;
  }

  public static Bitmap decodeFilePath(String path_) {
    BitmapFactory.Options options_ = new BitmapFactory.Options();
    // Decodes the whole file at full size in ARGB_8888; BitmapFactory returns null when it cannot
    // decode.
    options_.inPreferredConfig = Bitmap.Config.ARGB_8888;
    return BitmapFactory.decodeFile(path_, options_);
  }

  /**
   * Downloads a bitmap from the given URL and decodes it.
   * 
   * @param url The URL of the image to retrieve.
   * @return A bitmap, if available, or <code>null</code> otherwise.
   * @throws IOException
   */
  public static Bitmap fetchBitmap(URL url) throws IOException {
    InputStream in = null;
    BufferedInputStream buf = null;

    Bitmap bit = null;
    try {
      URLConnection urlc = (URLConnection) url.openConnection();
      urlc.connect();

      /* Open a new URL Connection. */
      in = urlc.getInputStream();
      buf = new BufferedInputStream(in);

      // Decode errors are swallowed, leaving bit null, while IOExceptions from connecting or
      // opening the stream propagate after the streams are closed.
      try {
        BitmapFactory.Options options2 = new BitmapFactory.Options();
        options2.inPurgeable = true;
        bit = BitmapFactory.decodeStream(buf, null, options2);

      } catch (Exception e) {
      }
    } catch (MalformedURLException e) {
      Log.e(TAG, "Bad ad URL", e);
    } finally {
      try {
        if (in != null) {
          in.close();
        }
        if (buf != null) {
          buf.close();
        }
      } catch (IOException ioe) {
        Log.w(TAG, "Error closing stream.");
      }
    }
    return bit;
  }

  public static void downloadToFile(URL url, String output) throws IOException {

    long transfered = 0;
    
    URLConnection urlc = (URLConnection) url.openConnection();
    urlc.connect();
    // getContentLength gives -1 when the server declares no length.
    long total = urlc.getContentLength();
    /* Open a new URL Connection. */
    InputStream in = urlc.getInputStream();
    
    try {
      // Data goes to a .tmp sibling first, so the final name is written only by the rename below.
      FileOutputStream writer = new FileOutputStream(new File(output+".tmp"));
      try {
        byte[] buffer = new byte[8192 + 1];
        int read;
        while ((read = in.read(buffer, 0, 8192)) > 0) {
          transfered += read;
          writer.write(buffer, 0, read);
        }
        writer.flush();
      } finally {
        writer.close();
      }
    } finally {
      in.close();
    }

    // The file is moved into place only for a non-empty body matching the declared length, or any
    // non-empty body when no length is declared; 900 of 1000 bytes leaves the .tmp file and logs
    // the miss.
    if ((transfered == total || total == -1) && transfered > 0) {
      new File(output+".tmp").renameTo(new File(output));
    } else {
      Log.i("MISS", transfered + " / " + total+" "+url.toString());
    }

  }

  /**
   * Builds a loader and submits a task that does nothing.
   */
  public static void main(String[] args) {
    ImageThreadLoader thread = new ImageThreadLoader();
    thread.execute(new NoOpTask());
  }

  public Bitmap loadAsync(String urlString, BitmapCallback listener) throws MalformedURLException {
    URL url = new URL(urlString);
    // FetchTask runs on the UI thread so the loader it creates is set up before its execute call;
    // the caller always gets null and waits for the listener.
    Configuration.getActivity().runOnUiThread(new FetchTask(this, url, urlString, listener));
    return null;
  }

  public void shutdown() {
    // Tasks already queued still run; later execute calls are rejected.
    executor.shutdown();
  }

  public void execute(Runnable task) {
    // With the default policy this throws RejectedExecutionException when four tasks run and five
    // wait, or after shutdown.
    executor.execute(task);
  }

  // String md5
  public String md5Hex(String message) {
    MessageDigest md;
    try {
      md = MessageDigest.getInstance("MD5");
      md.update(message.getBytes());
      byte[] digest = md.digest();
      StringBuffer sb = new StringBuffer();
      for (byte b : digest) {
        // Unpadded hex, matching ImageLoader.md5Hex so download names and cache lookups agree.
        sb.append(Integer.toHexString((int) (b & 0xff)));
      }
      return sb.toString();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
    return "";
  }
}
