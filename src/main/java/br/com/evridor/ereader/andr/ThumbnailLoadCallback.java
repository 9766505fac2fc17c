/*
 * Receives the thumbnail that BookCoverView4 requests for ids other than LOCAL-, SAMPLE- and
 * VITRINE-, puts it on the wrapped cover view and refreshes the view so it redraws.
 */
package br.com.evridor.ereader.andr;

import android.graphics.Bitmap;

import br.com.evridor.ereader.andr.image.BitmapCallback;

class ThumbnailLoadCallback implements BitmapCallback {
	final BookCoverView4 view;

	ThumbnailLoadCallback(BookCoverView4 view) {
		this.view = view;
	}
	
	@Override
	public void onBitmapLoaded(Bitmap bitmap) {
		view.coverView.setCover(bitmap);
		view.refresh();
	}

}
