/*
 * Confirm button of the exit prompt: it stops the analytics session for the shelf activity first,
 * then finishes the activity.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

import br.com.evridor.ereader.andr.helper.GoogleAnalytics;

class ExitConfirmListener implements DialogInterface.OnClickListener {

    final Shelf shelf;

    ExitConfirmListener(Shelf instance) {
        this.shelf = instance;
    }

    public void onClick(DialogInterface dialog, int which) {
        (new GoogleAnalytics(shelf)).stop(shelf);
        shelf.finish();
    }
}
