/*
 * Dismiss handler with an empty body, so dismissing the attached dialog runs no app-side code.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class IgnoreDismissListener implements DialogInterface.OnDismissListener {

    final Shelf shelf;

    IgnoreDismissListener(Shelf instance) {
        this.shelf = instance;
    }

    public void onDismiss(DialogInterface dialog) {

    }
}
