package br.com.evridor.ereader.andr;

import android.os.AsyncTask;

import br.com.evridor.ereader.andr.entity.BOSearch;
import br.com.beldelix.AppUtils;

	class SearchTask extends AsyncTask {

		final Search search;

		SearchTask(Search search) {
			super();

			this.search = search;
		}

		String query;

		Exception error;

		/**
		 * Runs on the worker thread. One argument is parsed as an int, and the query is recorded
		 * as "*". Otherwise the first two arguments are used. Failures are kept and passed to
		 * onSearchError on the UI thread, then onSearchResults(null, ...) follows.
		 */
		protected String searchInBackground(Object... query) {
			String results = null;

			try {
				if(query.length == 1) {
					this.query = "*";
					results = this.search.searchTxt(Integer.parseInt(query[0].toString()));
				} else {
					this.query = query[0].toString();
					results = this.search.searchTxt(this.query, query[1].toString());
				}
			} catch(Exception e) {
				this.error = e;
			}

			return results;
		}

		/**
		 * A JSON parse failure is printed and passed to onSearchError.
		 */
		protected void deliverResult(String json) {
			super.onPostExecute(json);

			if (this.error != null) {
				this.search.onSearch.onSearchError(this.error);
			}

			if (!AppUtils.isEmptyString(json)) {
				try {
					this.search.onSearch.onSearchResults(
							new com.google.gson.Gson().fromJson(json, BOSearch.class),
							this.query
					);
				} catch(Exception e) {
					e.printStackTrace();
					this.search.onSearch.onSearchError(e);
				}
			} else {
				this.search.onSearch.onSearchResults(null, this.query);
			}
		}

		@Override
		protected Object doInBackground(Object[] params) {
			return searchInBackground(params);
		}

		@Override
		protected void onPostExecute(Object result) {
			deliverResult((String)result);
		}

		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before the background work starts.
			super.onPreExecute();
			this.search.onSearch.onSearchStarted();
		}
	}
