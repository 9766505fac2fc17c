/*
 * "Não" button of the remove-account dialog. It does nothing, so the dialog closes and the account
 * stays.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class RemoveAccountCancelListener implements DialogInterface.OnClickListener {


    final RemoveAccountClickListener owner;

    RemoveAccountCancelListener(RemoveAccountClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
    }

}
