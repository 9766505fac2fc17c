/*
 * Moves the shelf pager to page 4 when clicked; the fragment attaches it to the fifth category
 * title.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class ShelfTab4ClickListener implements View.OnClickListener {
	final StoreShelfFragment shelf;

	ShelfTab4ClickListener(StoreShelfFragment shelf) {
		this.shelf = shelf;
	}

	@Override
	public void onClick(View view) {
		shelf.pager.setCurrentItem(4);

	}
}
