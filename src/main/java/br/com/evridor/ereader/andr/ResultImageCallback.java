package br.com.evridor.ereader.andr;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import br.com.evridor.ereader.andr.image.BitmapCallback;

/**
 * Puts a loaded cover into a result row and hides its spinner. It touches views,
 * so call it on the UI thread.
 */
class ResultImageCallback implements BitmapCallback {
    final SearchResultView view;
    final ImageView capa;
    final ProgressBar delay;

    ResultImageCallback(SearchResultView searchResultView, ImageView imageView, ProgressBar progressBar) {
        this.view = searchResultView;
        this.capa = imageView;
        this.delay = progressBar;
    }

    public void onBitmapLoaded(Bitmap bmp) {
        this.capa.setImageBitmap(bmp);
        this.delay.setVisibility(View.GONE);
        this.capa.requestLayout();
    }
}
