/*
 * Background thread that takes the typed text, fetches matching stores into the fragment, and
 * posts SearchBoxResultRunnable to the UI thread.
 */
package br.com.evridor.loja.smartphone;

import android.app.Activity;
import android.widget.TextView;

import br.com.evridor.loja.feed.CatalogService;

import java.io.IOException;

class SearchBoxThread extends Thread {

	final SearchBoxActionListener listener;
	final TextView textView;

	SearchBoxThread(SearchBoxActionListener listener, TextView textView) {
		this.listener = listener;
		this.textView = textView;

	}

	public void run() {

		// The text is read when the thread runs and is saved as the fragment's query.
		listener.fragment.query = textView.getText().toString();

		try {
			listener.fragment.results = CatalogService.searchStores(
					listener.fragment.query, true);

			// The runnable also handles a null list: it closes the dialog and shows the status.
			Activity activity = listener.fragment.getActivity();
			if (activity == null) {
				return;
			}
			activity.runOnUiThread(new SearchBoxResultRunnable(this));
		} catch (IOException e) {
			// On IOException only the wait dialog is closed; nothing is posted, so the status area
			// and list keep their state.
			listener.fragment.dialog.dismiss();
		}
	}
}
