/*
 * Receives a decoded Bitmap once an asynchronous image load finishes.
 */
package br.com.evridor.ereader.andr.image;

import android.graphics.Bitmap;

public interface BitmapCallback {
  abstract void onBitmapLoaded(Bitmap bitmap);
}
