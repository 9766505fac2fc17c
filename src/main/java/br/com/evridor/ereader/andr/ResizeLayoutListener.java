/*
 * On each global layout pass, stores the book list's new size in the activity and calls
 * recalculate. This happens only when the width changed, so changes to height alone are ignored.
 */
package br.com.evridor.ereader.andr;

import android.view.ViewTreeObserver;

class ResizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final SearchResultActivity activity;

	ResizeLayoutListener(SearchResultActivity activity) {
		super();

		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		if(this.activity.llLivros.getWidth() != this.activity.width) {
			this.activity.width = this.activity.llLivros.getWidth();
			this.activity.height = this.activity.llLivros.getHeight();
			this.activity.recalculate();
		}
	}
}
