/*
 * Calls the search activity's searchClear on each click of the view it is attached to.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class SearchClearListener implements View.OnClickListener {

	final SearchResultActivity activity;

	SearchClearListener(SearchResultActivity activity) {
		super();

		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.searchClear();
	}
}
