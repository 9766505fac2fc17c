/*
 * Opens the note dialog for the picked list item; the position indexes the book's annotation list,
 * which must keep the order the items were shown in.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

import br.com.evridor.ereader.andr.entity.Annotation;

class AnnotationChoiceListener implements DialogInterface.OnClickListener
{
	final Pagina activity;

	AnnotationChoiceListener(Pagina act)
	{
		super();
		this.activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Annotation annotation = (Annotation) activity.clientBook.getAnnotations().get(which);
		activity.showAnnotationDialog(annotation);
	}
}
