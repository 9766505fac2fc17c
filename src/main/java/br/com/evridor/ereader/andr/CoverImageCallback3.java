/*
 * Receives a bitmap through the BitmapCallback interface and shows it in the ImageView given at
 * construction, which belongs to the book details screen.
 */
package br.com.evridor.ereader.andr;

import android.graphics.Bitmap;
import android.widget.ImageView;

import br.com.evridor.ereader.andr.image.BitmapCallback;

class CoverImageCallback3 implements BitmapCallback {
    final BookDetailsFragment fragment;
    final ImageView imageView;

    CoverImageCallback3(BookDetailsFragment bookDetailsFragment, ImageView imageView) {
        this.fragment = bookDetailsFragment;
        this.imageView = imageView;
    }

    @Override
    public void onBitmapLoaded(final Bitmap paramBitmap) {
        this.imageView.setImageBitmap(paramBitmap);
    }
}
