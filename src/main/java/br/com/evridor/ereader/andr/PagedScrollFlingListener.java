/*
 * Snaps the paged scroll view to a page boundary when a fling is detected, and tells its
 * pageListener which way the page moved.
 */
package br.com.evridor.ereader.andr;

import android.view.GestureDetector;
import android.view.MotionEvent;

class PagedScrollFlingListener extends GestureDetector.SimpleOnGestureListener {

	final PagedScrollView pagedScrollView;

	PagedScrollFlingListener(PagedScrollView pagedScrollView) {
		super();

		this.pagedScrollView = pagedScrollView;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		int position = pagedScrollView.getScrollX();

		int width = pagedScrollView.viewWidth;

		// The direction comes from the drag positions recorded by PagedScrollView, not from
		// velocityX. An endX below startX means a leftward drag.
		if (pagedScrollView.endX < pagedScrollView.startX) {
			// Rounds up to the next boundary. With width 1000, position 1300 gives 2000, and an
			// exact 2000 gives 3000.
			int finalLocation = ((position + width) / width) * width;

			pagedScrollView.smoothScrollTo(finalLocation, 0);

			if (pagedScrollView.pageListener != null) {

				pagedScrollView.pageListener.onNextPage();
			}
		} else {
			// Rounds down, so position 1300 gives 1000. viewWidth must be nonzero, which means the
			// view has to be sized before any fling arrives.
			int finalLocation = (position / width) * width;

			pagedScrollView.smoothScrollTo(finalLocation, 0);

			if (pagedScrollView.pageListener != null) {
				pagedScrollView.pageListener.onPreviousPage();
			}
		}

		// Clears the drag so the next touch records a new start.
		pagedScrollView.endX = 0;
		pagedScrollView.startX = 0;
		return true;
	}
}
