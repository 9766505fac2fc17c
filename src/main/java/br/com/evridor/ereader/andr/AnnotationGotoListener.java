/*
 * Jumps the reader to the shown note's start bookmark and closes the note dialog.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.view.View;

import br.com.evridor.ereader.andr.entity.Annotation;

class AnnotationGotoListener implements android.view.View.OnClickListener
{
	final Annotation annotation;
	final AlertDialog dialog;
	final Pagina activity;

	AnnotationGotoListener(Pagina act, Annotation annotation, AlertDialog dialog)
	{
		super();
		this.activity = act;
		this.annotation = annotation;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {				
		// Only the start bookmark is used; the note's end bookmark plays no part in navigation.
		activity.loadBookmark(annotation.getBookmarkStart());
		dialog.dismiss();
	}
}
