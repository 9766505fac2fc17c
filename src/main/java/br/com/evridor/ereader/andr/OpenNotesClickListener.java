/*
 * Click handler that hides the options panel, then opens AnotacoesMarcacoes for the current book
 * and waits for its result.
 */
package br.com.evridor.ereader.andr;

import android.content.Intent;
import android.view.View;

class OpenNotesClickListener implements View.OnClickListener {
	final PaginaTabNormal activity;

	OpenNotesClickListener(PaginaTabNormal activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hideOptionsPanel();
		Intent notesIntent = new Intent(activity, AnotacoesMarcacoes.class);
		// clientBook must be set before any click, since its id is read here.
		notesIntent.putExtra("bookId", activity.clientBook.getId());
		activity.startActivityForResult(notesIntent, 1);
	}
}
