/*
 * Handles the Enter key on SearchBoxFragment's field. On a key-down reporting IME_NULL it opens a
 * cancelable wait dialog, hides the keyboard and starts SearchBoxThread with the field, returning
 * true; other events return false. It holds the status views and result list for
 * SearchBoxResultRunnable to update.
 */
package br.com.evridor.loja.smartphone;

import android.app.AlertDialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

class SearchBoxActionListener implements TextView.OnEditorActionListener {
	final SearchBoxFragment fragment;
	/**
	 * Views from the fragment's layout; SearchBoxResultRunnable reaches them through its thread's
	 * listener.
	 */
	final LinearLayout layout;
	final TextView statusText;
	final ListView listView;

	SearchBoxActionListener(SearchBoxFragment fragment,
			LinearLayout statusLayout, TextView statusText, ListView listView) {
		this.fragment = fragment;
		this.layout = statusLayout;
		this.statusText = statusText;
		this.listView = listView;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		if (actionId == EditorInfo.IME_NULL
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			fragment.dialogBuilder = new AlertDialog.Builder(fragment
					.getActivity());
			// set message
			fragment.dialogBuilder.setMessage("Aguarde... ");
			// set title
			fragment.dialogBuilder.setTitle("Pesquisa");

			// Mostra a tela
			fragment.dialogBuilder.setCancelable(true);

			// Stored on the fragment so SearchBoxResultRunnable, or SearchBoxThread on
			// IOException, can dismiss it.
			fragment.dialog = fragment.dialogBuilder.create();

			fragment.dialog.show();

			InputMethodManager imm = (InputMethodManager) fragment
					.getActivity().getSystemService(
							Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

			SearchBoxThread searchBoxThread = new SearchBoxThread(this, v);

			searchBoxThread.start();

			handled = true;
		}

		return handled;
	}

}
