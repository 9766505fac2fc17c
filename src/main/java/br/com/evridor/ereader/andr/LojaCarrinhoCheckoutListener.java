/*
 * On click, opens the FinalizaTab checkout screen and then finishes the basket screen, so pressing
 * back from checkout does not return to the basket.
 */
package br.com.evridor.ereader.andr;

import android.content.Intent;
import android.view.View;

class LojaCarrinhoCheckoutListener implements View.OnClickListener
{
    LojaCarrinhoCheckoutListener(LojaCarrinho loader)
    {
        this.cart = loader;
    }

	final LojaCarrinho cart;

    @Override
    public void onClick(View arg0)
    {
        Intent checkout = new Intent(cart, FinalizaTab.class);
        cart.startActivity(checkout);

        cart.finish();
    }

}
