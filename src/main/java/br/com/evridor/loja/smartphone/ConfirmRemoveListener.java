/*
 * Backs the Sim button of BasketButtonClickListener's removal dialog. It calls removeOneItem with
 * the product's code and switches that row's cart button to the "off" drawable, using the product
 * and button the click listener holds.
 */
package br.com.evridor.loja.smartphone;

import android.content.DialogInterface;

import br.com.evridor.ereader.andr.R;
import br.com.evridor.loja.Basket;

class ConfirmRemoveListener implements DialogInterface.OnClickListener {

	final BasketButtonClickListener listener;

	ConfirmRemoveListener(BasketButtonClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Basket.ensureInstance().removeOneItem(listener.product.codigo);
		listener.button.setBackgroundResource(R.drawable.cart_button_off);
	}
}
