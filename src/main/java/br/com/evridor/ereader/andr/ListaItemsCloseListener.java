package br.com.evridor.ereader.andr;

import android.view.View;

/**
 * Finishes the ListaItems activity on any click.
 */
class ListaItemsCloseListener implements View.OnClickListener {
	final ListaItems activity;

	ListaItemsCloseListener(ListaItems activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.finish();
	}
}
