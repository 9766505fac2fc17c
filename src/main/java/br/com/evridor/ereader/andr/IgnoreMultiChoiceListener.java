/*
 * Multi-choice handler that ignores each toggle. This class mirrors none of the dialog's checked
 * state anywhere.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class IgnoreMultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

    final Shelf shelf;

    IgnoreMultiChoiceListener(Shelf instance) {
        this.shelf = instance;
    }

    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
    }
}
