/*
 * Shows a blocking loading dialog while a further page of search results is fetched, then
 * dismisses it and hands the page to the result view. On failure it dismisses any dialog and shows
 * the error message in a toast.
 */
package br.com.evridor.ereader.andr;

import android.app.ProgressDialog;
import android.widget.Toast;

import br.com.evridor.ereader.andr.entity.BOSearch;

/**
 * Appends a further page of search results to the result view.
 */
class SearchProgressListener implements SearchCallback {
	
	ProgressDialog progress;
	final CartHost store;
	/**
	 * Page offset from CartHost.searchPage, passed unchanged to appendResults.
	 */
	final int page;
	
	SearchProgressListener(CartHost store, int page)
	{
		this.store = store;
		this.page = page;
	}

	@Override
	public void onSearchStarted()
	{
		this.progress = ProgressDialog.show(this.store.getActivity(), null, "Carregando...");
	}

	@Override
	public void onSearchResults(BOSearch result, String offsetText)
	{
		this.progress.dismiss();
		this.store.resultView.appendResults(result, this.page);
	}

	@Override
	public void onSearchError(Exception e)
	{
		e.printStackTrace();
		if(this.progress != null) this.progress.dismiss();
		Toast.makeText(this.store.getActivity(), e.getMessage(), 2000).show();
	}
}
