/*
 * On each touch of the phone shelf's pager, registers the title-scroll sync listener with the
 * pager's view tree observer, removing it first so it is never registered twice. It returns false,
 * so the pager still receives and handles the touch.
 */
package br.com.evridor.ereader.andr;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

class ShelfPagerTouchListener implements View.OnTouchListener {
	final StoreShelfFragment shelf;
	final ViewTreeObserver.OnScrollChangedListener scrollListener;

	ShelfPagerTouchListener(StoreShelfFragment shelf,
			ViewTreeObserver.OnScrollChangedListener listener) {
		this.shelf = shelf;
		this.scrollListener = listener;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		shelf.pager.getViewTreeObserver().removeOnScrollChangedListener(
				scrollListener);
		shelf.pager.getViewTreeObserver().addOnScrollChangedListener(
				scrollListener);
		return false;
	}
}
