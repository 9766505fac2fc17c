/*
 * Handles the product search field's Enter key. With no connection it shows an alert. Otherwise it
 * saves the typed text as the fragment's query, opens a cancelable wait dialog, hides the keyboard
 * and starts SearchThread, which reads the query and store code back from the fragment.
 */
package br.com.evridor.loja.smartphone;

import android.app.AlertDialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import br.com.evridor.loja.feed.NetworkChecker;

class SearchActionListener implements TextView.OnEditorActionListener{
	final ProductSearchFragment fragment;
	
	SearchActionListener(ProductSearchFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		
		// Only the key-down of an action reporting IME_NULL is handled. The key-up and other
		// action ids return false and fall through to default handling.
		if (actionId == EditorInfo.IME_NULL
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			if(!NetworkChecker.getInstance().isConnected(fragment.getActivity())){
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fragment.getActivity());

				alertDialogBuilder.setMessage("Você precisa de uma conexão com a internet");

				// set title
				alertDialogBuilder.setTitle("Internet");

				alertDialogBuilder.setPositiveButton("OK", null);
				// Mostra a tela
				alertDialogBuilder.setCancelable(true);
				alertDialogBuilder.create().show();

				handled = true;
			}else{

				// The query must be stored before the thread starts, because SearchThread reads it
				// from the fragment rather than receiving it.
				fragment.query = v.getText().toString();

				fragment.dialogBuilder = new AlertDialog.Builder(fragment.getActivity());
				// set message
				fragment.dialogBuilder.setMessage("Aguarde... ");
				// set title
				fragment.dialogBuilder.setTitle("Pesquisa");

				// Mostra a tela
				fragment.dialogBuilder.setCancelable(true);

				// Kept on the fragment so showResults, or SearchThread on IOException, can dismiss
				// it.
				fragment.progressDialog = fragment.dialogBuilder.create();

				fragment.progressDialog.show();

				InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(
						Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

				SearchThread searchThread = new SearchThread(this);

				searchThread.start();

				handled = true;
			}
		}

		return handled;
	}

}
