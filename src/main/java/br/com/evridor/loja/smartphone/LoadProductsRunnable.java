/*
 * UI-thread step posted by LoadProductsThread2. It hands the fetched product list, with the
 * fragment's current query and store code, to showResults.
 */
package br.com.evridor.loja.smartphone;

import java.util.ArrayList;

class LoadProductsRunnable implements Runnable {

	final LoadProductsThread2 thread;
	final ArrayList list;

	LoadProductsRunnable(LoadProductsThread2 thread, ArrayList list) {
		this.thread = thread;
		this.list = list;
	}

	@Override
	public void run() {
		thread.fragment.showResults(list, thread.fragment.query,thread.fragment.storeCode);
	}
}
