/*
 * Passes every touch on the shelf's scroll view to PagedScrollView.handleTouch. Its return value
 * decides whether the event is consumed.
 */
package br.com.evridor.ereader.andr;

import android.view.MotionEvent;
import android.view.View;

class ShelfTouchListener3 implements View.OnTouchListener {
	final ShelfFragment2 fragment;

	ShelfTouchListener3(ShelfFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return fragment.scrollView.handleTouch(v, event);
	}
}
