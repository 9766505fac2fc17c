/*
 * Dialog handler that sets the same review flag as ReviewLaterListener, then opens this package's
 * store page through an ACTION_VIEW intent with a market: URI.
 */
package br.com.evridor.ereader.andr;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

class ReviewMarketListener implements DialogInterface.OnClickListener {
	final Shelf shelf;

	ReviewMarketListener(Shelf shelf) {
		this.shelf = shelf;
	}

	public void onClick(DialogInterface dialog, int which) {
		SharedPreferences settings = shelf.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("review", true);
		editor.commit();
		Intent LTHReview = new Intent(Intent.ACTION_VIEW);
		LTHReview.setData(Uri.parse("market://details?id=br.com.evridor.ereader.andr"));
		// The flag is already saved at this point. If no activity handles market: URIs,
		// startActivity throws ActivityNotFoundException.
		shelf.startActivity(LTHReview);
	}
}
