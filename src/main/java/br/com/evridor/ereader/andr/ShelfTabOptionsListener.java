package br.com.evridor.ereader.andr;

import android.view.View;

/**
 * The tablet's options control shows ShelfOptionsFragment over the shelf, or removes it.
 */
class ShelfTabOptionsListener implements View.OnClickListener {
	final ShelfTab tab;

	ShelfTabOptionsListener(ShelfTab tab) {
		this.tab = tab;
	}

	@Override
	public void onClick(View v) {
		tab.addFOptionsFragment();
	}

}
