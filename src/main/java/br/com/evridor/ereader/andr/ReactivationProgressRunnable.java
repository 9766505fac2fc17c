/*
 * Shows the blocking spinner that covers a reactivation. The dialog is created on first use and
 * reused afterwards, and ActivationResultRunnable later dismisses it.
 */
package br.com.evridor.ereader.andr;

import android.app.ProgressDialog;

class ReactivationProgressRunnable implements Runnable {

    final Shelf shelf;

    ReactivationProgressRunnable(Shelf instance) {
        this.shelf = instance;
    }

    public void run() {
        if (shelf.reactivationProgressDialog == null) {
            shelf.reactivationProgressDialog = new ProgressDialog(shelf);
            // Style 0 is ProgressDialog.STYLE_SPINNER.
            shelf.reactivationProgressDialog.setProgressStyle(0);
        }
        shelf.reactivationProgressDialog.setMessage("Atualizando Leiturex Reader....");
        // Back presses and outside taps cannot close the dialog, so only the result runnable
        // removes it.
        shelf.reactivationProgressDialog.setCancelable(false);
        shelf.reactivationProgressDialog.setCanceledOnTouchOutside(false);
        shelf.reactivationProgressDialog.show();
    }
}
