/*
 * Dialog click handler whose body is empty; a click on it performs no app-side work at all.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class IgnoreClickListener2 implements DialogInterface.OnClickListener {

    final Shelf shelf;

    IgnoreClickListener2(Shelf instance) {
        this.shelf = instance;
    }

    public void onClick(DialogInterface dialog, int which) {

    }
}
