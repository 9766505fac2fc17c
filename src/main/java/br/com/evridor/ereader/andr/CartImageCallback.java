/*
 * Receives a cover bitmap from ImageLoader and sets it on the ImageView that CartAdapter.getView
 * captured when it started the load.
 */
package br.com.evridor.ereader.andr;

import android.graphics.Bitmap;
import android.widget.ImageView;

import br.com.evridor.loja.feed.ImageCallback;

class CartImageCallback implements ImageCallback
{
    CartImageCallback(CartAdapter adapter, ImageView imageView)
    {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    final CartAdapter adapter;
    final ImageView imageView;

    @Override
    public void onImageLoaded(Bitmap newBitmap)
    {
        imageView.setImageBitmap(newBitmap);
    }
}
