/*
 * Moves the tablet shelf pager to page 4 when clicked; the fragment attaches it to the fifth
 * category title.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class TabletShelfTab4ClickListener implements View.OnClickListener {
	final TabletStoreShelfFragment shelf;

	TabletShelfTab4ClickListener(TabletStoreShelfFragment shelf) {
		this.shelf = shelf;
	}

	@Override
	public void onClick(View view) {
		shelf.pager.setCurrentItem(4);

	}
}
