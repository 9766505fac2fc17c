/*
 * Toggles a product in or out of the shared Basket when the cart button is tapped, swaps the
 * button icon and tells the user in a cancelable OK dialog. It reaches the product, the button and
 * the activity through the ProductLoadedRunnable2 that created it.
 */
package br.com.evridor.loja.smartphone;

import android.app.AlertDialog;
import android.view.View;

import br.com.evridor.loja.Basket;
import br.com.evridor.loja.smartphone.res.Drawable;

class CartButtonClickListener implements View.OnClickListener
{
	final ProductLoadedRunnable2 runnable;
	
	CartButtonClickListener(ProductLoadedRunnable2 runnable)
	{
		this.runnable = runnable;
	}
	
	@Override
	public void onClick(View v)
	{
		// A non-null match for the product code means the item is already in the basket, so this
		// tap removes one unit of it.
		if (Basket.ensureInstance().findItem(runnable.product.codigo) != null) 
		{
			Basket.ensureInstance().removeOneItem(runnable.product.codigo);
			runnable.thread.button.setImageResource(Drawable.addToBasketIcon);	
						  
			AlertDialog.Builder builder = new AlertDialog.Builder(runnable.thread.activity);
			builder.setMessage("Este item foi removeido do seu carrinho.");
			builder.setTitle("Carrinho");
			builder.setPositiveButton("OK", null);
			builder.setCancelable(true);
				
			builder.create().show();
		} 
		else 
		{			
			AlertDialog.Builder builder = new AlertDialog.Builder(runnable.thread.activity);
			builder.setMessage("Este item foi adicionado ao seu carrinho.");
			builder.setTitle("Carrinho");
			builder.setPositiveButton("OK", null);
			builder.setCancelable(true);
				
			builder.create().show();
			
			Basket.ensureInstance().addItem(runnable.product);
			runnable.thread.button.setImageResource(Drawable.inBasketIcon);
		}
	}
}
