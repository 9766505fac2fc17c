/*
 * Receives a loaded cover bitmap from ImageLoader and puts it into the product card's image view.
 */
package br.com.evridor.loja.smartphone;

import android.graphics.Bitmap;
import android.widget.ImageView;

import br.com.evridor.loja.feed.ImageCallback;

class CoverImageCallback implements ImageCallback {
    final ProductItemView itemView;
    final ImageView image;

    CoverImageCallback(ProductItemView itemView, ImageView image) {
        this.itemView = itemView;
        this.image = image;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {
        image.setImageBitmap(bitmap);
    }
}
