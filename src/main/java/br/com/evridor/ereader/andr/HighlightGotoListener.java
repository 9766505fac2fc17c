/*
 * Jumps the reader to the highlight's start bookmark and then closes the highlight dialog; the end
 * bookmark is ignored, and the highlight itself is not changed.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.view.View;

import br.com.evridor.ereader.andr.entity.Highlight;

class HighlightGotoListener implements android.view.View.OnClickListener
{
	final Highlight highlight;
	final AlertDialog dialog;
	final Pagina activity;

	HighlightGotoListener(Pagina act, Highlight highlight, AlertDialog dialog)
	{
		super();
		this.activity = act;
		this.highlight = highlight;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {		
		activity.loadBookmark(highlight.getBookmarkStart());
		dialog.dismiss();
	}
}
