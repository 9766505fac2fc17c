/*
 * Forwards every touch on the shelf's scroller to PagedScrollView.handleTouch, whose return value
 * tells Android whether the event was consumed.
 */
package br.com.evridor.ereader.andr;

import android.view.MotionEvent;
import android.view.View;

	class BookShelfTouchListener implements View.OnTouchListener {
		final BookShelfFragment shelf;
		
		BookShelfTouchListener(BookShelfFragment shelf){
			this.shelf =  shelf;
		}

		@Override
		public boolean onTouch(View arg0, MotionEvent arg1) {		
			return shelf.scroller.handleTouch(arg0, arg1);
		}
	};
