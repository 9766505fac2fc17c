/*
 * Dialog button handler that clears the shelf's userChooserAlert reference and starts Login for a
 * result with request code 1. It passes ignoreCheck as the string "true" and shouldDisplayUser as
 * false. Configuration.loginOpened is set to true before the activity starts.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;
import android.content.Intent;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.helper.Configuration;

class LoginRedirectListener implements DialogInterface.OnClickListener {
	final Shelf shelf;

	LoginRedirectListener(Shelf shelf) {
		this.shelf = shelf;
	}

	public void onClick(DialogInterface dialog, int which) {
		System.currentTimeMillis();
		try {
			shelf.userChooserAlert = null;
			Intent intent = new Intent(shelf, Login.class);
			intent.putExtra("ignoreCheck", "true");
			intent.putExtra("shouldDisplayUser", false);
			Configuration.loginOpened = true;
			shelf.startActivityForResult(intent, 1);
		} finally {
			DatabaseHelper.getInstance().shelfDao.getLoggedUser();
		}
	}
}
