/*
 * Clears the shelf's userChooserAlert reference whenever the user chooser dialog is dismissed.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class UserChooserDismissListener implements DialogInterface.OnDismissListener {
    final Shelf shelf;

    UserChooserDismissListener(Shelf shelf) {
        this.shelf = shelf;
    }

    public void onDismiss(DialogInterface dialog) {
        this.shelf.userChooserAlert = null;
    }
}
