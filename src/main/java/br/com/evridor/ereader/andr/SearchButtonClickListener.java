/*
 * Runs a search with the current text of the activity's search field each time the view is
 * clicked.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class SearchButtonClickListener implements View.OnClickListener {

	final SearchResultActivity activity;

	SearchButtonClickListener(SearchResultActivity activity) {
		super();

		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.Search(activity.etPesquisar.getText().toString());
	}
}
