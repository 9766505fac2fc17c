/*
 * For a highlight picked from the list passed in, sets the current bookmark to its trimmed start,
 * restarts the reading view and posts message 3 to the handler after 500 ms. This is the same path
 * as picking a bookmark.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

import br.com.evridor.ereader.andr.entity.Highlight;

import java.util.List;

class HighlightListChoiceListener implements DialogInterface.OnClickListener
{
	final List highlights;	
	final Pagina activity;

	HighlightListChoiceListener(Pagina act, List annotations)
	{
		super();
		this.activity = act;
		this.highlights = annotations;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {		
		activity.currentBookmark = ((Highlight) highlights.get(which)).getBookmarkStart().trim();		
		activity.onReadingReady();
		activity.handler.sendEmptyMessageDelayed(3, 500);		
	}
}
