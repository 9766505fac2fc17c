/*
 * Handles "yes" in the delete confirmation. It removes every selected code from the shared Basket,
 * closes the dialog, and rebuilds the cart.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

import br.com.evridor.loja.Basket;

class ConfirmDeleteListener implements android.content.DialogInterface.OnClickListener
{
	final DeleteClickListener deleteClick;

	ConfirmDeleteListener( DeleteClickListener deleteClick )
	{
		this.deleteClick = deleteClick;
	}

	@Override
	public void onClick( DialogInterface paramDialogInterface,
	    int paramInt )
	{
		for( CartItem item : deleteClick.cartView.cartItems )
		{
			Basket.ensureInstance().removeItem( item.code );
		}

		paramDialogInterface.dismiss();
		// Passing true clears cartItems, since the removed products no longer have rows.
		deleteClick.cartView.reloadItems( true );
	}
}
