/*
 * Finishes the Subcategoria activity without setting a result; this is the plain close that
 * SubcategoryItemClickListener's result is told apart from.
 */
package br.com.evridor.loja.smartphone;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

	final Subcategoria activity;

	CloseClickListener(Subcategoria activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
