/*
 * Click handler that forwards to clickedVitrine on the ShelfTab screen it was built with.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class ShelfTabVitrineListener implements View.OnClickListener {
	final ShelfTab tab;

	ShelfTabVitrineListener(ShelfTab tab) {
		this.tab = tab;
	}

	@Override
	public void onClick(View v) {
		tab.clickedVitrine();
	}

}
