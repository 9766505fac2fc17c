/*
 * Queues image requests and serves them from a disk cache, handing misses to ImageThreadLoader for
 * download. enqueue appends a LoadRequest to requestQueue and, under the same lock, starts a
 * thread running the single LoadQueueWorker if none is active. The worker drains the queue,
 * decoding cached files itself and posting them through mainHandler, while passing misses to the
 * owned ImageThreadLoader. Cache files are named by the MD5 hex of the URL's path and query plus
 * .png, so isCached, cacheKey and the download side must hash the same way.
 */
package br.com.evridor.ereader.andr.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;

import br.com.evridor.loja.util.AppHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public class ImageLoader {

  /**
   * Pending requests in arrival order; also the lock that guards workerRunning.
   */
  final ArrayList<LoadRequest> requestQueue = new ArrayList<LoadRequest>();

  final Handler mainHandler;
  /**
   * One worker instance is reused by every thread that enqueue starts.
   */
  private LoadQueueWorker queueWorker;
  private Thread workerThread;
  /** Guarded by requestQueue; cleared by LoadQueueWorker only when it finds the queue empty. */
  boolean workerRunning;
  ImageThreadLoader loader;

  public ImageLoader() {
    // Handler() binds to the constructing thread's Looper, so cache hits are delivered on that
    // thread; a thread without a Looper cannot construct this.
    mainHandler = new Handler();
    try {
      AppHelper.appContext.getCacheDir().mkdir();
    } catch (Exception e) {      }

    queueWorker = new LoadQueueWorker(this);
    // Misses are downloaded by this loader, whose pool exists only after the UI thread has run its
    // setup task.
    loader = new ImageThreadLoader();
  }

  public ImageLoader(Activity activity) {
    mainHandler = new Handler();

    try {
      AppHelper.appContext.getCacheDir().mkdir();
    } catch (Exception e) {      }
    queueWorker = new LoadQueueWorker(this);
    loader = new ImageThreadLoader(activity);
  }

  /**
   * Decodes an image and scales it to reduce memory consumption
   * 
   * @param f The image file to decode.
   * @return A smaller, scaled Bitmap.
   * @throws IOException
   */
  private Bitmap decodeSampledFile(File f) throws IOException {
    // Decode image size
    BitmapFactory.Options o = new BitmapFactory.Options();
    // The first pass reads only the dimensions into o, allocating no pixels.
    o.inJustDecodeBounds = true;
    FileInputStream in = new FileInputStream(f);
    BitmapFactory.decodeStream(in, null, o);
    in.close();

    long maxmem = Runtime.getRuntime().maxMemory();
    // Find the correct scale value. It should be the power of 2.
    int sampleSize = 1;
    int max = 500;
    // With a heap limit of 128 MiB or less, the target edge drops from 500 to 128 pixels.
    if (maxmem <= (128 * 1024 * 1024)) {
      max = 128;
    }
    if (o.outHeight > max || o.outWidth > max) {
      // Picks the power of two nearest the shrink ratio on a log scale: a 2000-pixel edge with max
      // 500 gives log(0.25)/log(0.5) = 2, so 4; an 800-pixel edge gives 0.68, rounded to 1, so 2.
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

  public static boolean isCached(String src_) {
    boolean result = false;
    try {
      URL url = new URL(src_);
      // Same naming as cacheKey and the download path; an empty file counts as not cached.
      File file = new File(AppHelper.appContext.getCacheDir().getAbsolutePath() + "/" + ImageLoader.md5Hex(url.getFile()) + ".png");
      if (file.exists() && file.length() > 0) {
        result = true;
      }
    } catch (MalformedURLException e) {
      e.printStackTrace();
    }

    return result;
  }

  // String md5
  public static String md5Hex(String message) {
    MessageDigest md;
    try {
      md = MessageDigest.getInstance("MD5");
      md.update(message.getBytes());
      byte[] digest = md.digest();
      StringBuffer sb = new StringBuffer();
      for (byte b : digest) {
        // Each byte is written without padding, so bytes below 0x10 give one digit; every
        // cache-name builder must share this for names to match.
        sb.append(Integer.toHexString((int) (b & 0xff)));
      }
      return sb.toString();
    } catch (NoSuchAlgorithmException e) {      }
    return "";
  }

  /**
   * Always returns null; the bitmap arrives later through listener, and a malformed URL throws
   * before anything is queued.
   */
  public Bitmap enqueue(String urlString, BitmapCallback listener) throws MalformedURLException {
    Log.i("URL ", "URL: " + urlString);
    LoadRequest request = new LoadRequest(this);
    request.url = new URL(urlString);
    request.listener = listener;

    synchronized (requestQueue) {
      requestQueue.add(request);
      // Tested and set under the queue lock, and the worker clears it under the same lock only
      // after finding the queue empty, so the worker's final empty check sees any request added
      // while it ran.
      if (!workerRunning) {
        workerRunning = true;
        this.workerThread = new Thread(this.queueWorker);
        workerThread.start();
      }
    }
    return null;
  }

  public Bitmap loadCached(URL url_) {
    BitmapFactory.Options options_ = new BitmapFactory.Options();
    options_.inPurgeable = true;
    Bitmap bitmap = null;
    try {
      // Any failure, such as a missing file, yields null.
      bitmap = decodeSampledFile(new File(AppHelper.appContext.getCacheDir().getAbsolutePath() + "/" + cacheKey(url_.getFile()) + ".png"));
    } catch (Exception ex) {
    }
    return bitmap;
  }

  /**
   * Builds the same digest text as md5Hex, so keys made either way match.
   */
  public String cacheKey(String key_) {
    MessageDigest md;
    try {
      md = MessageDigest.getInstance("MD5");
      md.update(key_.getBytes());
      byte[] digest = md.digest();
      StringBuffer sb = new StringBuffer();
      for (byte b : digest) {
        sb.append(Integer.toHexString((int) (b & 0xff)));
      }
      return sb.toString();
    } catch (NoSuchAlgorithmException e) {      }
    return "";
  }
}
