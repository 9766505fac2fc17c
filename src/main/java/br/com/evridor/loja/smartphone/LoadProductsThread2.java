/*
 * Background thread started from ProductSearchFragment.onAttach. It reruns the search for the
 * fragment's stored query and store code, then posts the list back through LoadProductsRunnable.
 */
package br.com.evridor.loja.smartphone;

import br.com.evridor.loja.feed.CatalogService;

import android.app.Activity;

import java.io.IOException;
import java.util.ArrayList;

class LoadProductsThread2 extends Thread {

	final ProductSearchFragment fragment;

	LoadProductsThread2(ProductSearchFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		try {
			final ArrayList list = CatalogService.searchProducts(fragment.query,
					fragment.storeCode);
			final Activity activity = fragment.getActivity();
			// Nothing is posted if the fragment was detached during the network call.
			if (activity == null) {
				return;
			}
			activity.runOnUiThread(new LoadProductsRunnable(this, list));
		} catch (IOException e) {

		}
	}
}
