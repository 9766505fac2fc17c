/*
 * Opens the note dialog for an item picked from the note list passed in at construction; the pick
 * position indexes that list, so the shown items must keep its order.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

import br.com.evridor.ereader.andr.entity.Annotation;

import java.util.List;

class AnnotationListChoiceListener implements DialogInterface.OnClickListener
{
	final List annotations;	
	final Pagina activity;

	AnnotationListChoiceListener(Pagina act, List annotations)
	{
		super();
		this.activity = act;
		this.annotations = annotations;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Annotation blockAnnotation = (Annotation) annotations.get(which);
		activity.showAnnotationDialog(blockAnnotation);
	}
}
