/*
 * Moves the shelf pager to page 2 when clicked; the fragment attaches it to the third category
 * title.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class ShelfTab2ClickListener implements View.OnClickListener {
	final StoreShelfFragment shelf;

	ShelfTab2ClickListener(StoreShelfFragment shelf) {
		this.shelf = shelf;
	}

	@Override
	public void onClick(View view) {
		shelf.pager.setCurrentItem(2);

	}
}
