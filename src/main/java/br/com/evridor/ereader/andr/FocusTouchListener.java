package br.com.evridor.ereader.andr;

import android.view.MotionEvent;
import android.view.View;

/**
 * Requests focus for the touched view.
 */
class FocusTouchListener implements View.OnTouchListener {
		
		final ViewSearch search;
		
		/**
		 * Instantiates a new focus touch listener.
		 *
		 * @param viewSearch the view search
		 */
		FocusTouchListener(ViewSearch viewSearch) {
			search = viewSearch;
		}
		
		/* (non-Javadoc)
		 * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
		 */
		@Override
		public boolean onTouch(View v, MotionEvent m) {
			// Focus moves to the touched view even in touch mode. Returning false lets the click
			// and other handling go on.
			v.requestFocusFromTouch();
			return false;
		}
		
	};
