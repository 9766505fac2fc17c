/*
 * Click handler that opens the ListaItems screen for one book, limited to bookmarks, and waits for
 * its result.
 */
package br.com.evridor.ereader.andr;

import android.content.Intent;
import android.view.View;

class OpenBookmarksListener implements View.OnClickListener {
	final AnotacoesMarcacoes activity;
	final String bookId;

	OpenBookmarksListener(AnotacoesMarcacoes activity, String bookId) {
		this.activity = activity;
		this.bookId = bookId;
	}

	@Override
	public void onClick(View v) {
		Intent bookmarksIntent = new Intent(activity, ListaItems.class);
		bookmarksIntent.putExtra("bookId", bookId);
		// ListaItems reads the book id and the type "bookmark" under these keys.
		bookmarksIntent.putExtra("type", "bookmark");
		// The result returns to the AnotacoesMarcacoes activity with request code 1.
		activity.startActivityForResult(bookmarksIntent, 1);
	}
}
