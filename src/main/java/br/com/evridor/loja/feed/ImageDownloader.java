/*
 * Fetches images over the network on a small thread pool. The constructor posts LoaderInitTask to
 * the UI thread, which creates handler and executor; both stay null until it runs. loadImage posts
 * a DownloadTask to the UI thread and returns at once, and the bitmap arrives later through the
 * callback. Both the constructor and loadImage cast AppHelper.appContext to Activity, so it must
 * hold one.
 */
package br.com.evridor.loja.feed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;

import br.com.evridor.loja.util.AppHelper;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;

public class ImageDownloader {

    private static final String TAG = "ImageThreadLoader";

    private final ArrayList<LoadRequest> pendingRequests = new ArrayList<>();
    /**
     * Created by LoaderInitTask on the UI thread; CacheWriteTask posts finished bitmaps here, so
     * callbacks run on that thread.
     */
    Handler handler;

    /**
     * Read once by LoaderInitTask to build the pool; keepAliveTime is in seconds.
     */
    int corePoolSize = 4;
    int maximumPoolSize = 4;
    long keepAliveTime = 10;

    ThreadPoolExecutor executor   = null;
    /**
     * Bounded at five. With core and maximum both four, four tasks run and five wait, and a tenth
     * concurrent execute throws RejectedExecutionException.
     */
    final ArrayBlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<Runnable>(5);


    public ImageDownloader()
    {
        Activity currentActivity = (Activity) AppHelper.appContext;

        currentActivity.runOnUiThread(new LoaderInitTask(this));
    }

    public Bitmap loadImage(String url, ImageCallback callback) throws MalformedURLException
    {
        URL refUrl = new URL(url);
        Activity currentActivity = (Activity) AppHelper.appContext;

        currentActivity.runOnUiThread(new DownloadTask(this, url, refUrl, callback));

        // Always null; the bitmap arrives later through the callback.
        return null;
    }

    public void shutdown()
    {
        // Needs LoaderInitTask to have run first, because executor is null until then.
        executor.shutdown();
    }

	public static void main(String[] args)
    {
        ImageDownloader downloader = new ImageDownloader();
        downloader.execute(new NoOpTask());

    }

    public void execute(Runnable command) {
        executor.execute(command);
    }

    /**
     * Must stay identical to ImageLoader.md5Hex, because cache files are written under this name
     * and looked up under that one. Each byte's hex is unpadded, so 0x05 becomes "5", not "05".
     */
    public String md5Hex(String input) {
        MessageDigest digest;
        String ret = "";
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(input.getBytes());
            byte[] messageDigest = digest.digest();

            StringBuffer hexString = new StringBuffer();
            for (int i=0; i<messageDigest.length; i++)
                hexString.append(Integer.toHexString(0xFF & messageDigest[i]));
            ret = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
        return ret;
    }

    /**
     * Returns null when connecting fails or the data is not a decodable image; I/O errors are
     * logged and decode exceptions are swallowed.
     */
    public static Bitmap downloadBitmap(URL url) {
        Bitmap bitmap = null;
        InputStream inputStream = null;
        BufferedInputStream bis = null;

        try {

            URLConnection conn = url.openConnection();
            conn.connect();
            inputStream = conn.getInputStream();
            bis = new BufferedInputStream(inputStream);

            try {

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPurgeable = true; //Tell to gc that whether it needs free memory, the Bitmap can be cleared

                bitmap = BitmapFactory.decodeStream(bis, null, options);
            } catch (Exception e)
            {

            }


        } catch (MalformedURLException e) {
            Log.e("ImageThreadLoader", "Bad ad URL", e);
        }

        catch (IOException exception) {
            Log.e("ImageThreadLoader", "Could not get remote ad image", exception);
        }

        finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (bis != null) {
                    bis.close();
                }
            } catch (IOException e) {
                Log.w("ImageThreadLoader", "Error closing stream.");
            }
        }

        return bitmap;
    }

}
