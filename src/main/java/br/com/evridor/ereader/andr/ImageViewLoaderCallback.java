/*
 * Receives a bitmap through BitmapCallback and sets it on the ImageView given at construction; the
 * CartItemAdapter given with it is held in a final field.
 */
package br.com.evridor.ereader.andr;

import android.graphics.Bitmap;
import android.widget.ImageView;

import br.com.evridor.ereader.andr.image.BitmapCallback;

class ImageViewLoaderCallback implements BitmapCallback
{
    ImageViewLoaderCallback(CartItemAdapter imageLoader, ImageView imageView)
    {
        this.imageLoader = imageLoader;
        this.imageView = imageView;
    }

    final CartItemAdapter imageLoader;
    final ImageView imageView;

    @Override
    public void onBitmapLoaded(Bitmap newBitmap)
    {
        imageView.setImageBitmap(newBitmap);
    }
}
