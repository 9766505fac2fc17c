/*
 * Dialog button listener that ends the reader screen by calling finish on the handler's flow.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class PaginaFlowErrorDialogListener implements DialogInterface.OnClickListener {

    final PaginaFlowHandler handler;

    PaginaFlowErrorDialogListener(PaginaFlowHandler handler) {
        this.handler = handler;
    }

    public void onClick(DialogInterface dialogInterface, int arg) {
        handler.flow.finish();
    }
}
