package br.com.evridor.loja.smartphone;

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

		listener.fragment.query = textView.getText().toString();

		try {
			listener.fragment.results = CatalogService.searchStores(
					listener.fragment.query, true);

			if (listener.fragment.results != null) {

				listener.fragment.getActivity().runOnUiThread(
						new SearchBoxResultRunnable(this));

			}
		} catch (IOException e) {
			listener.fragment.dialog.dismiss();
		}
	}
}
