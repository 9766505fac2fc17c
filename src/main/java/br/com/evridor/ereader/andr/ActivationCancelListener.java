/*
 * Handles the negative button of the activation prompt built by DownloadClickListener. Pressing it
 * does nothing beyond the dialog closing, so no activation starts.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class ActivationCancelListener implements DialogInterface.OnClickListener {
    final DownloadClickListener parent;

    ActivationCancelListener(DownloadClickListener downloadClickListener) {
        this.parent = downloadClickListener;
    }
    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
    }
}
