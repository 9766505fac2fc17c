/*
 * Ends the whole process with status 0 whenever the dialog it is attached to is dismissed, by any
 * means.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class ExitOnDismissListener implements DialogInterface.OnDismissListener {

    final Shelf shelf;

    ExitOnDismissListener(Shelf instance) {
        this.shelf = instance;
    }

    public void onDismiss(DialogInterface dialog) {
        System.exit(0);
    }
}
