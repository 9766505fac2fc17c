/*
 * Moves the tablet shelf pager to page 2 when clicked; the fragment attaches it to the third
 * category title.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class TabletShelfTab2ClickListener implements View.OnClickListener {
	final TabletStoreShelfFragment shelf;

	TabletShelfTab2ClickListener(TabletStoreShelfFragment shelf) {
		this.shelf = shelf;
	}

	@Override
	public void onClick(View view) {
		shelf.pager.setCurrentItem(2);

	}
}
