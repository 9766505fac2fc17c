package br.com.evridor.ereader.andr;

import android.view.View;

/**
 * A click on the annotation icon lists the annotations at the page view's current pageLocation.
 */
class ActionClickListener implements View.OnClickListener {
	final PageView readerView;
	
	ActionClickListener(PageView pageView) {
		this.readerView = pageView;
	}
	
	@Override
	public void onClick(View view) {
		this.readerView.reader.showAnnotations(this.readerView.pageLocation);
	}
}
