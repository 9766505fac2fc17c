package br.com.evridor.ereader.andr;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps the ancestors of the mark options view from intercepting a touch that starts on it.
 */
class ParentTouchListener implements View.OnTouchListener {
		
		final MarkOptionsView target;
		
		/**
		 * Instantiates a new parent touch listener.
		 *
		 * @param markOptionsView the mark options view
		 */
		ParentTouchListener(MarkOptionsView markOptionsView) {
			target = markOptionsView;
		}
		
		/* (non-Javadoc)
		 * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
		 */
		@Override
		public boolean onTouch(View v, MotionEvent m) {
			// Masking drops the pointer index bits, so the action can be compared with the plain
			// constants even when several pointers are down.
			switch (MotionEventWrapper.create(m).getAction() & MotionEvent.ACTION_MASK) {
			
			case MotionEvent.ACTION_DOWN:
				// Only on the first touch down, the third ancestor up is asked not to intercept
				// the rest of this gesture. This throws if the view has fewer ancestors.
				target.getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
				break;
			}
			
			// Returning false leaves the event to the view's own handling.
			return false;
		}
		
	};
