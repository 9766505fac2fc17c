/*
 * Dialog button listener that ends the reader screen by calling finish on the handler's flow.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class PaginaFlowFinishDialogListener implements DialogInterface.OnClickListener {
    final PaginaFlowHandler handler;

    PaginaFlowFinishDialogListener(PaginaFlowHandler handler) {
        this.handler = handler;
    }

    public void onClick(DialogInterface dialogInterface, int arg) {
        handler.flow.finish();
    }
}
