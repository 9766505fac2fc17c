/*
 * Keeps the phone category title strip horizontally in step with the pager by converting the
 * pager's scroll offset into a title-strip offset each time the view tree reports a scroll.
 */
package br.com.evridor.ereader.andr;

import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;

import br.com.evridor.ereader.andr.helper.Configuration;

class TitleScrollSyncListener implements
		ViewTreeObserver.OnScrollChangedListener {
	final StoreShelfFragment shelf;
	final HorizontalScrollView titleScroll;

	TitleScrollSyncListener(StoreShelfFragment shelf,
			HorizontalScrollView scroll) {
		this.shelf = shelf;
		this.titleScroll = scroll;
	}

	// Maps one screen width of pager scroll to 150dp of title scroll.
	@Override
	public void onScrollChanged() {
		// With density 1.5 and screenWidth 720, a pager scrollX of 360 gives 360 × 225 / 720 =
		// 112.5, which is truncated to 112 px.
		titleScroll.scrollTo(
				(int) ((shelf.pager.getScrollX() * (150.0 * Configuration.density))
						/ Configuration.screenWidth), 0);
	}
}
