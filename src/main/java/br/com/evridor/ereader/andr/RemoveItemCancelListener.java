/*
 * Negative button of the cart removal prompt. It leaves the basket and the button image unchanged
 * while the dialog closes.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class RemoveItemCancelListener implements DialogInterface.OnClickListener {
    final CartButtonClickListener parent;

    RemoveItemCancelListener(CartButtonClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
    }
}
