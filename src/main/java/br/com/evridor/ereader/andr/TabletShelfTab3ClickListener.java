/*
 * Moves the tablet shelf pager to page 3 when clicked; the fragment attaches it to the fourth
 * category title.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class TabletShelfTab3ClickListener implements View.OnClickListener {
	final TabletStoreShelfFragment shelf;

	TabletShelfTab3ClickListener(TabletStoreShelfFragment shelf) {
		this.shelf = shelf;
	}

	@Override
	public void onClick(View view) {
		shelf.pager.setCurrentItem(3);

	}
}
