/*
 * Hides the sliding panel when its trigger view is clicked, but only while the panel is VISIBLE.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class PanelHideClickListener implements View.OnClickListener {

	final SlidingPanel panel;

	PanelHideClickListener(SlidingPanel panel) {
		super();

		this.panel = panel;
	}

	@Override
	public void onClick(View view) {
		if(panel.panel.getVisibility() == View.VISIBLE) {
			panel.hide();
		}
	}
}
