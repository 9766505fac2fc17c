/*
 * Background thread for a typed product search. It fetches products for the fragment's query and
 * store code, then posts SearchResultRunnable unless the fragment has been detached.
 */
package br.com.evridor.loja.smartphone;

import br.com.evridor.loja.feed.CatalogService;

import android.app.Activity;

import java.io.IOException;
import java.util.ArrayList;

class SearchThread extends Thread {

	final SearchActionListener listener;

	SearchThread(SearchActionListener listener) {
		this.listener = listener;
	}

	public void run() {
		try {
			final ArrayList list = CatalogService
					.searchProducts(listener.fragment.query,
							listener.fragment.storeCode);

			final Activity activity = listener.fragment.getActivity();
			if (activity == null) {
				return;
			}
			activity.runOnUiThread(
					new SearchResultRunnable(this, list));

		} catch (IOException e) {
			// On IOException nothing is posted; only the wait dialog opened by
			// SearchActionListener is closed.
			listener.fragment.progressDialog.dismiss();
		}
	}
}
