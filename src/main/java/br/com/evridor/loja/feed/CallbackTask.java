/*
 * Hands a bitmap to an ImageRequest's callback when posted to a handler; a null callback or null
 * bitmap means no call.
 */
package br.com.evridor.loja.feed;

import android.graphics.Bitmap;

class CallbackTask implements Runnable {
    final RequestQueueRunner runner;
    final ImageRequest request;
    final Bitmap bitmap;

    CallbackTask(RequestQueueRunner runner, ImageRequest request, Bitmap bitmap) {
        this.runner = runner;
        this.request = request;
        this.bitmap = bitmap;
    }

    public void run() {
        if (request.callback != null && bitmap !=null) {
            request.callback.onImageLoaded(bitmap);
        }
    }
}
