/*
 * Receives the bitmap that BookCoverView4 requests for SAMPLE- and VITRINE- ids, puts it on the
 * wrapped cover view, then refreshes the owning view so it redraws.
 */
package br.com.evridor.ereader.andr;

import android.graphics.Bitmap;

import br.com.evridor.ereader.andr.image.BitmapCallback;

class CoverLoadCallback implements BitmapCallback {
	final BookCoverView4 view;

	CoverLoadCallback(BookCoverView4 view) {
		this.view = view;
	}
	
	@Override
	public void onBitmapLoaded(Bitmap bitmap) {
		view.coverView.setCover(bitmap);
		view.refresh();
	}
	
}
