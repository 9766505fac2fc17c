/*
 * Positive button of the cart removal prompt. It removes the product from the basket by its code
 * and resets the row's button image.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

import br.com.evridor.loja.Basket;

class RemoveItemConfirmListener implements DialogInterface.OnClickListener {
    final CartButtonClickListener parent;

    RemoveItemConfirmListener(CartButtonClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        Basket.ensureInstance().removeItem(this.parent.product.codigo);
        // Resetting the image keeps the button in step with the basket state that
        // CartButtonClickListener checks on the next click.
        this.parent.button.setImageResource(R.drawable.android_bt_addcarrinho1);
    }
}
