/*
 * Drives the main search screen through one request. When the search starts it shows a progress
 * dialog. It then stores the parsed BOSearch in the activity, rebuilds lBOResult and the grid
 * adapter, and sends the result count to analytics. A missing or empty result clears the grid and
 * tells the user nothing was found, and a failure clears the grid and shows the error message.
 */
package br.com.evridor.ereader.andr;

import android.app.ProgressDialog;
import android.widget.Toast;

import br.com.evridor.ereader.andr.entity.BOResults;
import br.com.evridor.ereader.andr.entity.BOSearch;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.helper.GoogleAnalytics;

class SearchRequestCallback implements SearchCallback {

	ProgressDialog progressDialog;
	final SearchResultActivity activity;
	/**
	 * The query given at construction only chooses the dialog text. Analytics receives the query
	 * passed to onSearchResults instead.
	 */
	final String query;

	SearchRequestCallback(SearchResultActivity activity, String query) {
		super();

		this.activity = activity;
		this.query = query;
	}

	@Override
	public void onSearchStarted() {
		// A null query with no stored searchText is a refresh, shown as "Atualizando...". Anything
		// else is a search.
		if(query == null && (SearchResultActivity.appState.searchText == null || SearchResultActivity.appState.searchText.length() == 0)) {
			this.progressDialog = ProgressDialog.show(
				this.activity,
				null,
				"Atualizando..."
			);
		} else {
			this.progressDialog = ProgressDialog.show(
				this.activity,
				null,
				"Procurando..."
			);
		}
	}

	@Override
	public void onSearchResults(BOSearch boSearch, String searchQuery) {
		// boSearch is stored and adapter() is called before the emptiness check, so even a null
		// result replaces the previous one.
		this.activity.boSearch = boSearch;
		this.activity.adapter();

		this.progressDialog.dismiss();
		// The list is cleared before the check, so results from an earlier search never survive a
		// new one.
		this.activity.lBOResult.clear();

		if(
			this.activity.boSearch == null ||
			this.activity.boSearch.results == null ||
			this.activity.boSearch.results.length == 0
		) {
			this.activity.gvLivros.setAdapter(null);
			Toast.makeText(activity, "N\u00e3o existem livros para esta pesquisa!", 2000).show();

			return;
		}

		// continueLoad ends up true whenever there is at least one result, which lets the scroll
		// listener ask for more.
		for(BOResults result : this.activity.boSearch.results) {
			this.activity.lBOResult.add(result);
			this.activity.continueLoad = true;
		}

		this.activity.adapterGrid = new SearchResultAdapter(this.activity);

		this.activity.gvLivros.setAdapter(this.activity.adapterGrid);

		// The count is sent as a string, for example "12" for twelve results, together with the
		// query.
		new GoogleAnalytics(Configuration.getContext()).send("STORE", "SEARCH", Integer.toString(this.activity.lBOResult.size()), searchQuery);
	}

	/**
	 * When the background work fails, the search task calls this method and then onSearchResults
	 * with null. The empty-result toast therefore follows the error toast.
	 */
	@Override
	public void onSearchError(Exception e) {
		e.printStackTrace();

		if(progressDialog != null) {
			progressDialog.dismiss();
		}

		this.activity.gvLivros.setAdapter(null);
		Toast.makeText(activity, e.getMessage(), 2000).show();
	}
}
