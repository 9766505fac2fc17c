/*
 * Receives a loaded cover bitmap for one BookCellView and hands it to the cell's cover view. It
 * then redraws the cell and lays it out again.
 */
package br.com.evridor.ereader.andr;

import android.graphics.Bitmap;

import br.com.evridor.ereader.andr.image.BitmapCallback;

class CoverImageCallback implements BitmapCallback
{

    final BookCellView owner;

    CoverImageCallback(BookCellView bookcellview)
    {
        owner = bookcellview;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        owner.cover.setCover(bitmap);
        owner.refresh();
    }
}
