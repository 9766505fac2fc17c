package br.com.evridor.ereader.andr;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Runs once, after the font panel's first layout: the panel's container is brought in front of
 * the page views, so the panel is drawn and touched above them.
 */
class FontChooserLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final FontChooserFragment fragment;
	final View view;

	FontChooserLayoutListener(FontChooserFragment fragment, View view) {
		this.fragment = fragment;
		this.view = view;
	}

	@Override
	public void onGlobalLayout() {
		view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		if (view.getParent() instanceof View) {
			((View) view.getParent()).bringToFront();
		}
	}
}
