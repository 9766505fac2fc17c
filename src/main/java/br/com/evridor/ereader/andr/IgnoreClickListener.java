/*
 * Dialog click handler with an empty body, so pressing its button or item triggers no app-side
 * action.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class IgnoreClickListener implements DialogInterface.OnClickListener {

    final Shelf shelf;

    IgnoreClickListener(Shelf instance) {
        this.shelf = instance;
    }

    public void onClick(DialogInterface dialog, int which) {

    }
}
