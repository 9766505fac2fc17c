/*
 * Click handler that opens the reading activity's annotation editor, passing true.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class SetOptionClickListener implements View.OnClickListener {
	final PaginaTabNormal activity;

	SetOptionClickListener(PaginaTabNormal activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showAnnotationEditor(true);
	}
}
