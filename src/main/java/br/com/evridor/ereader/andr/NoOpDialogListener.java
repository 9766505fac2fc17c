/*
 * Dialog button handler with an empty body. Only the dialog's own dismissal on a button press
 * happens.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
	final Shelf shelf;

	NoOpDialogListener(Shelf shelf) {
		this.shelf = shelf;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
