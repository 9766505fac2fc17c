package br.com.evridor.ereader.andr;

import android.content.Intent;
import android.view.View;

/**
 * Opens the highlight list for one book in ListaItems and waits for a result.
 */
class HighlightsClickListener implements View.OnClickListener {

		/** The activity. */
		final AnotacoesMarcacoes activity;
		
		/** The book id. */
		final String bookId;

		/**
		 * Instantiates a new highlights click listener.
		 *
		 * @param activity the activity
		 * @param bookId the book id
		 */
		HighlightsClickListener(AnotacoesMarcacoes activity, String bookId) {
			
			this.activity = activity;
			this.bookId = bookId;
			
		}

		/* (non-Javadoc)
		 * @see android.view.View.OnClickListener#onClick(android.view.View)
		 */
		@Override public void onClick(View v) {

			// ListaItems reads the extras below by key. Renaming "bookId" or "type" on only one
			// side breaks the lookup.
			Intent intent = new Intent(activity, ListaItems.class);

			// bookId is passed on as the String it was given. It is not parsed or checked here.
			intent.putExtra("bookId", bookId);
			intent.putExtra("type", "highlight");

			// Request code 2 is what this activity's onActivityResult sees when ListaItems
			// returns.
			activity.startActivityForResult(intent, 2);
		}
	}
