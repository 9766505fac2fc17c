/*
 * Cancels the dialog it is attached to when the button is pressed; the stored Pagina is kept but
 * not read.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final Pagina page;

    CancelDialogClickListener(Pagina pagina) {
        page = pagina;
    }

    public void onClick(DialogInterface dialogInterface, int arg) {
        dialogInterface.cancel();
    }
}
