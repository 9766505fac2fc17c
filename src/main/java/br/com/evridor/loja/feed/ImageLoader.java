package br.com.evridor.loja.feed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;

import br.com.evridor.loja.util.AppHelper;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

/**
 * Serves images from the cache directory and otherwise hands them to ImageDownloader. Must be
 * constructed on a thread with a Looper, because new Handler() needs one.
 */
public class ImageLoader {
    /**
     * Appended to by loadImage and drained by RequestQueueRunner on loaderThread.
     */
    final ArrayList<ImageRequest> requestQueue  = new ArrayList<ImageRequest>();
    final Handler handler;

    ImageDownloader downloader;
    private RequestQueueRunner queueRunner = new RequestQueueRunner(this);
    private Thread loaderThread;
    /** Guarded by requestQueue; cleared by RequestQueueRunner only when it finds the queue empty. */
    boolean loaderRunning;

    private final static String TAG = "ImageThreadLoader";

    public ImageLoader()
    {
        handler = new Handler();

        try {
            AppHelper.appContext.getCacheDir().mkdir();
        }
        catch (Exception ex) {}

        downloader = new ImageDownloader();
    }

    /**
     * Always returns null; results come through the callback. Starts the loader thread if it has
     * never run, or a fresh one if the last run finished.
     */
    public Bitmap loadImage(String url, ImageCallback callback) throws MalformedURLException
    {
        System.out.println("URL " + url);

        ImageRequest request = new ImageRequest(this);

        request.url = new URL(url);
        request.callback = callback;


        synchronized (requestQueue) {
        requestQueue.add(request);

        // A Thread can be started only once, so each run gets a fresh one. A run ends only under
        // this lock with the queue empty, so no request is left behind.
        if(!loaderRunning) {
            loaderRunning = true;
            loaderThread = new Thread(queueRunner);
            loaderThread.start();
        }
        }

        return null;

    }

    /**
     * Returns null when the cache file is missing or cannot be decoded.
     */
    public Bitmap loadCachedBitmap(URL refUrl)
    {
        Bitmap bitmap = null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true; //Tell to gc that whether it needs free memory, the Bitmap can be cleared

        try {

            Log.e("IMAGE", refUrl.toString());
            Log.e("IMAGE", AppHelper.appContext.getCacheDir().getAbsolutePath() + "/" + md5Hex(refUrl.getFile()) + ".png");

            bitmap =  BitmapFactory.decodeFile(AppHelper.appContext.getCacheDir().getAbsolutePath() + "/" + md5Hex(refUrl.getFile()) + ".png", options);
        } catch (Exception e)
        {
        }

        return bitmap;
    }

    /**
     * Must match ImageDownloader.md5Hex exactly, or cached files are never found.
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

}
