/*
 * Handles a tap in the ListaItems list. By the activity's type it takes the tapped highlight,
 * annotation or bookmark and broadcasts its id, or the bookmark start, through the app context. It
 * then sets result 99 and finishes the activity.
 */
package br.com.evridor.ereader.andr;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import br.com.evridor.ereader.andr.entity.Annotation;
import br.com.evridor.ereader.andr.entity.Bookmark;
import br.com.evridor.ereader.andr.entity.Highlight;
import br.com.evridor.loja.util.AppHelper;

class ListItemClickListener implements AdapterView.OnItemClickListener{
	final ListaItems activity;

	ListItemClickListener(ListaItems activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// type must be non-null. A value other than the three handled strings makes a tap do
		// nothing, and the item at position must be of the matching class or the cast throws.
		if (activity.type.equals("highlight")){
			Highlight h = (Highlight) activity.items.get(position);
			Intent showHighlight = new Intent();
			showHighlight.setAction("SHOW_HIGHLIGHT");
			showHighlight.putExtra("highlightId", h.getId() );
			AppHelper.appContext.sendBroadcast(showHighlight);
			activity.setResult(99);
			activity.finish();
		}
		if (activity.type.equals("annotation")){
			Annotation a = (Annotation) activity.items.get(position);
			Intent showAnnotation = new Intent();
			showAnnotation.setAction("SHOW_ANNOTATION");
			showAnnotation.putExtra("annotationId", a.getId());
			AppHelper.appContext.sendBroadcast(showAnnotation);
			activity.setResult(99);
			activity.finish();
		}
		if (activity.type.equals("bookmark")){
			Bookmark b = (Bookmark) activity.items.get(position);
			Intent showBookmark = new Intent();
			showBookmark.setAction("GOTO_BOOKMARK");
			// Unlike the other two, the bookmark is sent by its start position rather than an id.
			showBookmark.putExtra("bookmark", b.getBookmarkStart());
			AppHelper.appContext.sendBroadcast(showBookmark);
			activity.setResult(99);
			activity.finish();
		}
	}	

}
