/*
 * Closes the basket screen on click by finishing its activity, which returns to the screen below
 * it in the back stack.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class CloseCartClickListener implements View.OnClickListener
{

    CloseCartClickListener(LojaCarrinho loader)
    {
        this.cart = loader;
    }

    final LojaCarrinho cart;

    @Override
    public void onClick(View arg0)
    {
        cart.finish();
    }
}
