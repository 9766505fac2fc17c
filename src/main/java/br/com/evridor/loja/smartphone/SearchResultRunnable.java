/*
 * UI-thread step posted by SearchThread. It passes the fetched product list, with the fragment's
 * current query and store code, to showResults.
 */
package br.com.evridor.loja.smartphone;

import java.util.ArrayList;

class SearchResultRunnable implements Runnable {

	final SearchThread thread;
	final ArrayList list;

	SearchResultRunnable(SearchThread thread, ArrayList products) {
		this.thread = thread;
		this.list = products;
	}

	@Override
	public void run() {
		thread.listener.fragment.showResults(list,
				thread.listener.fragment.query,
				thread.listener.fragment.storeCode);
	}
}
