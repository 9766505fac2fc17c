/*
 * Moves the shelf pager to page 0 when clicked; the fragment attaches it to the first category
 * title.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class ShelfTab0ClickListener implements View.OnClickListener {
	final StoreShelfFragment shelf;

	ShelfTab0ClickListener(StoreShelfFragment shelf) {
		this.shelf = shelf;
	}

	@Override
	public void onClick(View view) {
		shelf.pager.setCurrentItem(0);

	}
}
