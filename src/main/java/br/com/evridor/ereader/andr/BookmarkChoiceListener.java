/*
 * Moves the reader to the bookmark picked from the book's bookmark list: it sets the current
 * bookmark, trimmed, restarts the reading view and posts message 3 to the activity handler after
 * 500 ms.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

import br.com.evridor.ereader.andr.entity.Bookmark;

class BookmarkChoiceListener implements DialogInterface.OnClickListener
{
	final Pagina activity;

	BookmarkChoiceListener(Pagina act)
	{
		super();
		this.activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.currentBookmark = ((Bookmark) activity.clientBook.getBookmarks().get(which)).getBookmarkStart().trim();		
		activity.onReadingReady();
		activity.handler.sendEmptyMessageDelayed(3, 500);
	}
}
