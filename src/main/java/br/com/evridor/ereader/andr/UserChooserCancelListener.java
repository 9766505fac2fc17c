/*
 * Clears the shelf's userChooserAlert reference when any of the user chooser's buttons is clicked.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class UserChooserCancelListener implements DialogInterface.OnClickListener {
    final Shelf shelf;

    UserChooserCancelListener(Shelf shelf) {
        this.shelf = shelf;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.shelf.userChooserAlert = null;
    }
}
