/*
 * Negative button of the update offer built by ShelfHandler: pressing it cancels the dialog
 * without starting an update.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class CancelUpdateClickListener implements DialogInterface.OnClickListener {

    final ShelfHandler handler;

    CancelUpdateClickListener(ShelfHandler instance) {
        this.handler = instance;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
