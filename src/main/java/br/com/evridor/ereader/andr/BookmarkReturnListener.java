/*
 * Closes the note screen with result code 5 and an intent whose "bookmark" extra holds the note's
 * start bookmark, so the calling screen can jump there.
 */
package br.com.evridor.ereader.andr;

import android.content.Intent;
import android.view.View;

class BookmarkReturnListener implements android.view.View.OnClickListener
{
	final Anotacao annotationScreen;

	BookmarkReturnListener(Anotacao act)
	{
		super();
		this.annotationScreen = act;
	}

	@Override
	public void onClick(View v) {
		
		Intent i = new Intent();
		i.putExtra("bookmark", annotationScreen.annotation.getBookmarkStart());
		annotationScreen.setResult(5, i);
		annotationScreen.finish();
	}
}
