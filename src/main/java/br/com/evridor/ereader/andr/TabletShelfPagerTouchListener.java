/*
 * On each touch of the tablet shelf's pager, registers the title-scroll sync listener with the
 * pager's view tree observer, removing it first so it is never registered twice. It returns false,
 * so the pager still receives the touch.
 */
package br.com.evridor.ereader.andr;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

class TabletShelfPagerTouchListener implements View.OnTouchListener {
	final TabletStoreShelfFragment shelf;
	final ViewTreeObserver.OnScrollChangedListener scrollListener;

	TabletShelfPagerTouchListener(TabletStoreShelfFragment shelf,
			ViewTreeObserver.OnScrollChangedListener listener) {
		this.shelf = shelf;
		this.scrollListener = listener;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Both calls go to the same observer instance, so the remove and the add act on the same
		// registration list.
		ViewTreeObserver observer = shelf.pager.getViewTreeObserver();
		observer.removeOnScrollChangedListener(scrollListener);
		observer.addOnScrollChangedListener(scrollListener);
		return false;
	}
}
