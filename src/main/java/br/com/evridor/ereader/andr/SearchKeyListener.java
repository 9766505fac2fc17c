/*
 * Starts a search with the search field's current text when Enter is pressed.
 */
package br.com.evridor.ereader.andr;

import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener implements View.OnKeyListener {

	final SearchResultActivity activity;

	SearchKeyListener(SearchResultActivity activity) {
		super();

		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only the key-down of Enter is consumed. Its key-up and every other key return false and
		// pass through.
		if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_ENTER)) {
			activity.Search(activity.etPesquisar.getText().toString());
			return true;
		} else {
			return false;
		}
	}
}
