/*
 * Dialog handler that stores review = true in the private "APPLICATION" preferences and then
 * cancels the dialog. ReviewMarketListener writes the same flag.
 */
package br.com.evridor.ereader.andr;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

class ReviewLaterListener implements DialogInterface.OnClickListener {
	final Shelf shelf;

	ReviewLaterListener(Shelf shelf) {
		this.shelf = shelf;
	}

	public void onClick(DialogInterface dialog, int which) {
		SharedPreferences settings = shelf.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("review", true);
		// commit writes synchronously and returns only after the value is saved.
		editor.commit();
		dialog.cancel();
	}
}
