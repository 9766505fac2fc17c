/*
 * On click, sets the annotations activity's result code to 1 and then finishes that activity.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class CloseAnnotationsListener implements View.OnClickListener {

	final AnotacoesMarcacoes activity;

	CloseAnnotationsListener(AnotacoesMarcacoes activity) {
		super();

		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.setResult(1);
		activity.finish();
	}
}
