/*
 * Receives a downloaded cover for one SearchResultAdapter row. It puts the bitmap into that row's
 * cover view, hides the row's progress bar, and then asks the cover view to lay itself out again.
 */
package br.com.evridor.ereader.andr;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import br.com.evridor.ereader.andr.image.BitmapCallback;

class BookImageCallback implements BitmapCallback {
    final SearchResultAdapter adapter;
    final ImageView ivCapa;
    final ProgressBar pbLoad;

    BookImageCallback(SearchResultAdapter searchResultAdapter, ImageView imageView, ProgressBar progressBar) {
        this.adapter = searchResultAdapter;
        this.ivCapa = imageView;
        this.pbLoad = progressBar;
    }

    public void onBitmapLoaded(Bitmap bitmap) {
        this.ivCapa.setImageBitmap(bitmap);
        this.pbLoad.setVisibility(View.GONE);
        this.ivCapa.requestLayout();
    }
}
