/*
 * Handles the confirm answer of BuyButtonClickListener's removal dialog: it calls removeOneItem on
 * the shared Basket with the product's code and resets that row's button to the not-in-basket
 * image.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

import br.com.evridor.loja.Basket;

class RemoveItemDialogListener implements android.content.DialogInterface.OnClickListener
{
    final BuyButtonClickListener parent;

    RemoveItemDialogListener(BuyButtonClickListener buyButtonClickListener)
    {
        this.parent = buyButtonClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        Basket.ensureInstance().removeOneItem(parent.produto.codigo);
        parent.buyButton.setImageResource(R.drawable.android_bt_addcarrinho1);
    }
}
