/*
 * Keeps the tablet category title strip horizontally in step with the pager by converting the
 * pager's scroll offset into a title-strip offset each time the view tree reports a scroll.
 */
package br.com.evridor.ereader.andr;

import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;

import br.com.evridor.ereader.andr.helper.Configuration;

class TabletTitleScrollSyncListener implements
		ViewTreeObserver.OnScrollChangedListener {
	final TabletStoreShelfFragment shelf;
	final HorizontalScrollView titleScroll;

	TabletTitleScrollSyncListener(TabletStoreShelfFragment shelf,
			HorizontalScrollView scroll) {
		this.shelf = shelf;
		this.titleScroll = scroll;
	}

	// Maps one screen width of pager scroll to 150dp of title scroll.
	@Override
	public void onScrollChanged() {
		// With density 2.0 and screenWidth 1080, a pager scrollX of 1080 gives 1080 × 300 / 1080 =
		// 300 px, and 2160 gives 600 px; the result is truncated to int.
		titleScroll.scrollTo(
				(int) ((shelf.pager.getScrollX() * (150.0 * Configuration.density))
						/ Configuration.screenWidth), 0);
	}
}
