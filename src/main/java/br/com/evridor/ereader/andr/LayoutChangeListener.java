/*
 * Calls ShelfFragment2.recalculateLayout only when the scroll view's size differs from the last
 * size recorded. Ordinary layout passes, including the ones caused by the rebuild itself,
 * therefore do not trigger it again.
 */
package br.com.evridor.ereader.andr;

import android.view.ViewTreeObserver;

class LayoutChangeListener implements
		ViewTreeObserver.OnGlobalLayoutListener {
	final ShelfFragment2 fragment;

	LayoutChangeListener(ShelfFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onGlobalLayout() {
		if (fragment.scrollView.getWidth() != fragment.lastWidth || fragment.scrollView.getHeight() != fragment.lastHeight) {
			fragment.lastWidth = fragment.scrollView.getWidth();
			fragment.lastHeight = fragment.scrollView.getHeight();
			fragment.recalculateLayout();
		}
	}
};
