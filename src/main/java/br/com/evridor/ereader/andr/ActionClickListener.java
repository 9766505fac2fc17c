package br.com.evridor.ereader.andr;

import android.view.View;

/**
 * A click starts a text search at the page view's current pageLocation.
 */
class ActionClickListener implements View.OnClickListener {
	final PageView readerView;
	
	ActionClickListener(PageView pageView) {
		this.readerView = pageView;
	}
	
	@Override
	public void onClick(View view) {
		this.readerView.reader.searchText(this.readerView.pageLocation);
	}
}
