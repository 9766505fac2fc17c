/*
 * Deletes the shown note from the database, then reloads the book's annotation list and the sepia
 * view so the note disappears, and closes the dialog.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.view.View;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.Annotation;

class AnnotationDeleteListener implements android.view.View.OnClickListener
{
	final Annotation annotation;
	final AlertDialog dialog;
	final Pagina activity;

	AnnotationDeleteListener(Pagina act, Annotation annotation, AlertDialog dialog)
	{
		super();
		this.activity = act;
		this.annotation = annotation;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {				
		// The reload must come after the delete so the refreshed list no longer holds this note.
		DatabaseHelper.getInstance().accountDao.deleteById(activity.clientBook, annotation.getId());
		activity.clientBook.setAnnotations(DatabaseHelper.getInstance().accountDao.listForBook(activity.clientBook));
		activity.sepiaTheme.reload();
		dialog.dismiss();
	}
}
