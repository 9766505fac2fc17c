/*
 * Handles the positive button of the activation prompt built by DownloadClickListener. It asks the
 * shelf, reached through the owning fragment, to show its user list.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class ActivationConfirmListener implements DialogInterface.OnClickListener {
    final DownloadClickListener parent;

    ActivationConfirmListener(DownloadClickListener downloadClickListener) {
        this.parent = downloadClickListener;
    }
    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        this.parent.fragment.shelf.showUserList(false);
    }
}
