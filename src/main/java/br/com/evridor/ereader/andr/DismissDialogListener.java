/*
 * No-op handler for the No button. The AlertDialog dismisses itself after the click and the
 * download keeps running.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final BookClickListener2 parent;

	DismissDialogListener(BookClickListener2 parent){
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {

	}
};
