/*
 * Moves the tablet shelf pager to page 1 when clicked; the fragment attaches it to the second
 * category title.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class TabletShelfTab1ClickListener implements View.OnClickListener {
	final TabletStoreShelfFragment shelf;

	TabletShelfTab1ClickListener(TabletStoreShelfFragment shelf) {
		this.shelf = shelf;
	}

	@Override
	public void onClick(View view) {
		shelf.pager.setCurrentItem(1);

	}
}
