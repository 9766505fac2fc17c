/*
 * Handles a new search for CartHost.search2. It clears the shared result list, shows a progress
 * dialog, rebuilds the facet panel and, unless told not to, shows the results. The doNotShowList
 * argument arrives as displayResults, so searchWithFilter (false) shows the list, while
 * setupSearch and reloadDefaultShelf (true) only refresh the facets. Tablets open
 * SearchResultActivity; other devices swap the content container to a SearchResultView.
 */
package br.com.evridor.ereader.andr;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import br.com.evridor.ereader.andr.entity.BOSearch;
import br.com.evridor.ereader.andr.helper.Configuration;

/**
 * Shows the results of a new search.
 */
class SearchUpdateListener implements SearchCallback {
		
		ProgressDialog progress;
		final CartHost store;
		final String searchTerm;
		final String sortOrder;
		final boolean displayResults;
		
		/**
		 * Instantiates a new search update listener.
		 *
		 * @param storePageFragment the store page fragment
		 * @param searchTerm the search term
		 * @param sortOrder the sort order
		 * @param displayResults when true, the result list is not shown
		 */
		SearchUpdateListener(CartHost storePageFragment, String searchTerm, String sortOrder, boolean displayResults)
		{
			this.store = storePageFragment;
			this.searchTerm = searchTerm;
			this.sortOrder = sortOrder;
			this.displayResults = displayResults;
		}

		@Override
		public void onSearchStarted()
		{
			// Starts the shared result list empty for the new search.
			this.store.results.clear();
			// A null term with a null or empty sort order, as from setupSearch, counts as a
			// refresh and shows "Atualizando...".
			if(this.searchTerm != null || (this.sortOrder != null && this.sortOrder.length() != 0))
				this.progress = ProgressDialog.show(this.store.getActivity(), null, "Procurando...");
			else
				this.progress = ProgressDialog.show(this.store.getActivity(), null, "Atualizando...");
		}

		@Override
		public void onSearchResults(BOSearch result, String offsetText)
		{
			this.progress.dismiss();
			this.store.searchView = new ViewSearch(this.store, result, this.store.filters);
			this.store.resultContainer.addView(this.store.searchView);
			
			if(!this.displayResults)
			{
				
				if(Configuration.isTablet())
				{
					// The fragment goes through a static field; only the result travels in the
					// Intent.
					SearchResultActivity.appState = this.store;
					Intent searchResult = new Intent(this.store.shelf, SearchResultActivity.class);
					searchResult.putExtra("boSearch", result);
					this.store.shelf.startActivity(searchResult);
				} else
				{
					this.store.contentContainer.removeAllViewsInLayout();
					this.store.resultView = new SearchResultView(this.store, result);
					this.store.contentContainer.addView(this.store.resultView);
					// Bit 4 marks search results as shown, which onBackPressed uses to return to
					// the main view.
					this.store.stateFlags |= 4;
				}
			}
		}

		@Override
		public void onSearchError(Exception e)
		{
			e.printStackTrace();
			if(this.progress != null) this.progress.dismiss();
			Toast.makeText(this.store.getActivity(), e.getMessage(), 2000).show();
		}
	}
