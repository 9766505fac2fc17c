package br.com.evridor.ereader.andr;

import android.view.View;

/**
 * Finishes the ListaItems activity on any click.
 */
class CloseClickListener3 implements View.OnClickListener {
	final ListaItems activity;

	CloseClickListener3(ListaItems activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.finish();
	}
}
