/*
 * Button click handler that dismisses the AlertDialog passed at construction and does nothing
 * else.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.view.View;

class LoginCompraCancelListener implements android.view.View.OnClickListener {
	final Shelf shelf;
	final AlertDialog dialog;

	LoginCompraCancelListener(Shelf shelf, AlertDialog dialog) {
		this.shelf = shelf;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
