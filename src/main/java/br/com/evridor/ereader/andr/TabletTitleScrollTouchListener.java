package br.com.evridor.ereader.andr;

import android.view.MotionEvent;
import android.view.View;

/**
 * Set on the category title strip so it cannot be scrolled by hand.
 */
class TabletTitleScrollTouchListener implements View.OnTouchListener {
	final TabletStoreShelfFragment shelf;

	TabletTitleScrollTouchListener(TabletStoreShelfFragment shelf) {
		this.shelf = shelf;
	}

	// Consumes every touch so the title strip only follows the pager.
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
