/*
 * Moves the tablet shelf pager to page 0 when clicked; the fragment attaches it to the first
 * category title.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class TabletShelfTab0ClickListener implements View.OnClickListener {
	final TabletStoreShelfFragment shelf;

	TabletShelfTab0ClickListener(TabletStoreShelfFragment shelf) {
		this.shelf = shelf;
	}

	@Override
	public void onClick(View view) {
		shelf.pager.setCurrentItem(0);

	}
}
