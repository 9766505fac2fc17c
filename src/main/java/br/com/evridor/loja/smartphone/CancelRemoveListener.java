/*
 * Backs the Não button of BasketButtonClickListener's removal dialog; it changes neither Basket
 * nor the button drawable.
 */
package br.com.evridor.loja.smartphone;

import android.content.DialogInterface;

class CancelRemoveListener implements DialogInterface.OnClickListener {

	final BasketButtonClickListener listener;

	CancelRemoveListener(BasketButtonClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// the item stays in the basket
	}
}
