/*
 * Main-thread message handler for the shelf. Message 0 follows cover generation: it closes the
 * progress dialog and refreshes the library screen. Message 99 comes from UpdateCheckRunnable and
 * asks whether to update, with UpdateClickListener and CancelUpdateClickListener on the two
 * buttons. Other codes are ignored.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

class ShelfHandler extends Handler {

    final Shelf shelf;

    ShelfHandler(Shelf instance) {
        this.shelf = instance;
    }

    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            if (shelf.progressDialog != null) {
                shelf.progressDialog.dismiss();
                shelf.progressDialog = null;
            }
            shelf.updateLibraryScreen();
        }
        if (msg.what == 99) {
            AlertDialog.Builder builder = new AlertDialog.Builder(shelf);
            builder.setMessage("Existe uma atualização disponivel, deseja atualizar?").setPositiveButton("Sim", new UpdateClickListener(this)).setNegativeButton("Não", new CancelUpdateClickListener(this));
            builder.create().show();
        }
    }
}
