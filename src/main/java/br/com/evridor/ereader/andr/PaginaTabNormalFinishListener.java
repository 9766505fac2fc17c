/*
 * Click handler that ends the reading activity by finishing it.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class PaginaTabNormalFinishListener implements View.OnClickListener {
	final PaginaTabNormal activity;

	PaginaTabNormalFinishListener(PaginaTabNormal activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
