package br.com.evridor.ereader.andr;

import android.view.ViewTreeObserver;

class BookShelfLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final BookShelfFragment shelf;

	BookShelfLayoutListener(BookShelfFragment shelf){
		this.shelf = shelf;
	}

	@Override
	public void onGlobalLayout() {
		// recalculateLayout runs only when the scroller's size actually changes. Layout passes caused by
		// refresh therefore don't trigger it again.
		if (shelf.scroller.getWidth() != shelf.viewportWidth || shelf.scroller.getHeight() != shelf.viewportHeight) {
			shelf.viewportWidth = shelf.scroller.getWidth();
			shelf.viewportHeight = shelf.scroller.getHeight();
			shelf.recalculateLayout();
		}
	} 
};
