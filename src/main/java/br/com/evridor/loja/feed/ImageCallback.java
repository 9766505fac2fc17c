/*
 * Receives the finished bitmap from the image loaders when it is ready.
 */
package br.com.evridor.loja.feed;

import android.graphics.Bitmap;

public interface ImageCallback {
    public void onImageLoaded(Bitmap bitmap);
}
