/*
 * Starts the shelf search, with the same arguments as the search icon click, when Enter is pressed
 * in the search box; any other key is left for normal handling.
 */
package br.com.evridor.ereader.andr;

import android.view.KeyEvent;
import android.view.View;

class ShelfSearchKeyListener implements View.OnKeyListener {
	final StoreShelfFragment shelf;

	ShelfSearchKeyListener(StoreShelfFragment shelf) {
		this.shelf = shelf;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean result = false;
		// Only ACTION_DOWN triggers the search, so the matching key-up does not search a second
		// time and is returned unconsumed.
		if ((event.getAction() == KeyEvent.ACTION_DOWN)
				&& (keyCode == KeyEvent.KEYCODE_ENTER)) {
			shelf.search2(shelf.searchInput.getText().toString(),
					shelf.filters, shelf.sortOrder, false);
			result = true;
		}
		return result;
	};
}
