/*
 * Runs the tablet shelf search when clicked, passing the search box text, the shelf's current
 * filters and sort order, and false as the last argument.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class TabletShelfSearchClickListener implements View.OnClickListener {
	final TabletStoreShelfFragment shelf;

	TabletShelfSearchClickListener(TabletStoreShelfFragment shelf) {
		this.shelf = shelf;
	}

	@Override
	public void onClick(View view) {
		shelf.search2(shelf.searchInput.getText().toString(), shelf.filters,
				shelf.sortOrder, false);

	}
}
