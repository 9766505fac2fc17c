/*
 * Click handler that calls reload(true) on the ShelfTab screen it was built with.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class ShelfTabReloadListener implements View.OnClickListener {
	final ShelfTab tab;

	ShelfTabReloadListener(ShelfTab tab) {
		this.tab = tab;
	}

	@Override
	public void onClick(View v) {
		tab.reload(true);
	}

}
