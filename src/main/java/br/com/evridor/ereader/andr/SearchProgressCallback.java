/*
 * Shows a loading dialog while a search runs and hands the results to the activity's reAdapter. On
 * failure it dismisses the dialog, if one exists, and shows the error message in a toast.
 */
package br.com.evridor.ereader.andr;

import android.app.ProgressDialog;
import android.widget.Toast;

import br.com.evridor.ereader.andr.entity.BOSearch;

class SearchProgressCallback implements SearchCallback {

	ProgressDialog progressDialog;

	final SearchResultActivity activity;

	SearchProgressCallback(SearchResultActivity activity) {
		super();

		this.activity = activity;
	}

	@Override
	public void onSearchStarted() {
		this.progressDialog = ProgressDialog.show(
			this.activity,
			null,
			"Carregando..."
		);
	}

	@Override
	public void onSearchResults(BOSearch boSearch, String query) {
		// Relies on onSearchStarted having run first, because progressDialog is only assigned
		// there.
		progressDialog.dismiss();
		this.activity.reAdapter(boSearch, query);
	}

	@Override
	public void onSearchError(Exception e) {
		e.printStackTrace();

		if(progressDialog != null) {
			progressDialog.dismiss();
		}

		Toast.makeText(activity, e.getMessage(), 2000).show();
	}
}
