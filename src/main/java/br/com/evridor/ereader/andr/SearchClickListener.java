package br.com.evridor.ereader.andr;

import android.view.View;

/**
 * Starts the search of the search view when clicked.
 */
class SearchClickListener implements View.OnClickListener {
		
		final ViewSearch search;
		
		/**
		 * Instantiates a new search click listener.
		 *
		 * @param viewSearch the view search
		 */
		SearchClickListener(ViewSearch viewSearch) {
			search = viewSearch;
		}
		
		/* (non-Javadoc)
		 * @see android.view.View.OnClickListener#onClick(android.view.View)
		 */
		@Override
		public void onClick(View v) {
			// This searches the view given at construction. The clicked view is ignored.
			search.performSearch();
		}
		
	};
