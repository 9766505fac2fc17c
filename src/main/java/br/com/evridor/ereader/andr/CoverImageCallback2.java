/*
 * Receives a loaded bitmap for a BookCoverView, hands it to the view's inner cover, then forces a
 * redraw and re-layout.
 */
package br.com.evridor.ereader.andr;

import android.graphics.Bitmap;

import br.com.evridor.ereader.andr.image.BitmapCallback;

class CoverImageCallback2 implements BitmapCallback {
	final BookCoverView book;
	
	CoverImageCallback2(BookCoverView book){
		this.book = book;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap) {
		book.cover.setCover(bitmap);
		book.refresh();
	}
};
