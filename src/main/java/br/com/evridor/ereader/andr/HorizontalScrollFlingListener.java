/*
 * Turns a fling on the horizontal reading scroll into a page change. The direction is judged by
 * comparing the scroll's recorded lastX and downX, not by the fling velocity. At either end of the
 * content it sends a FIRST or LAST analytics event instead of turning the page.
 */
package br.com.evridor.ereader.andr;

import android.view.GestureDetector;
import android.view.MotionEvent;

import br.com.evridor.ereader.andr.helper.GoogleAnalytics;

class HorizontalScrollFlingListener extends GestureDetector.SimpleOnGestureListener {

	final SaraivaHorizontalScroll scroll;

	HorizontalScrollFlingListener(SaraivaHorizontalScroll scroll) {
		this.scroll = scroll;
	}

	public void sendPageAnalytics(boolean first) {
		if (first) {
			new GoogleAnalytics(scroll.getContext()).send("PAGE", "FIRST", scroll.page.clientBook.getId());
		} else {
			new GoogleAnalytics(scroll.getContext()).send("PAGE", "LAST", scroll.page.clientBook.getId());
		}
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		// lastX left of downX means a leftward swipe, which moves forward. A null endBookmark or
		// startBookmark stops the move in that direction.
		if (scroll.lastX < scroll.downX) {
			if (scroll.page.endBookmark != null) {
				int width = scroll.getMeasuredWidth();

				// Scrolls to twice the measured width, for example 2000 for a view 1000 wide, and
				// then asks the page to show the next content.
				scroll.smoothScrollTo(width * 2, 0);

				scroll.page.showNextPage();
			} else {
				sendPageAnalytics(false);
			}
		} else {
			if (scroll.page.startBookmark != null) {
				scroll.smoothScrollTo(0, 0);

				scroll.page.showPreviousPage();
			} else {
				sendPageAnalytics(true);
			}
		}

		// Both positions are reset to zero so the next gesture records fresh values.
		scroll.lastX = 0;
		scroll.downX = 0;
		return true;
	}
}
