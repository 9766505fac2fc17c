/*
 * Handles the "keep item" answer of the removal dialog built in BuyButtonClickListener; the basket
 * and the button image are left as they were.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class CancelRemoveDialogListener implements android.content.DialogInterface.OnClickListener
{
    final BuyButtonClickListener parent;

    CancelRemoveDialogListener(BuyButtonClickListener buyButtonClickListener)
    {
        this.parent = buyButtonClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // noop
    }
}
