/*
 * Copies the edited text into an existing note, updates its stored row and closes the dialog.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.Annotation;

class AnnotationSaveListener implements android.view.View.OnClickListener
{
	final EditText textField;
	final Annotation annotation;
	final AlertDialog dialog;
	final Pagina activity;

	AnnotationSaveListener(Pagina act, Annotation annotation, EditText textField, AlertDialog dialog)
	{ 		
		super();
		this.activity = act;
		this.annotation = annotation;
		this.textField = textField;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {				
		// Only the text changes; the bookmarks and page range keep the values the note already
		// had.
		annotation.setText(textField.getText().toString());
		DatabaseHelper.getInstance().accountDao.update(annotation);
		dialog.dismiss();		
	}
}
