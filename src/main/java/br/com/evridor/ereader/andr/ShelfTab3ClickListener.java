/*
 * Moves the shelf pager to page 3 when clicked; the fragment attaches it to the fourth category
 * title.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class ShelfTab3ClickListener implements View.OnClickListener {
	final StoreShelfFragment shelf;

	ShelfTab3ClickListener(StoreShelfFragment shelf) {
		this.shelf = shelf;
	}

	@Override
	public void onClick(View view) {
		shelf.pager.setCurrentItem(3);

	}
}
