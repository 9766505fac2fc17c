/*
 * Refreshes the basket screen on each broadcast: the total price to two decimals (10 shows as
 * "TOTAL DE R$ 10.00"), the item count, and the list adapter once it exists.
 */
package br.com.evridor.ereader.andr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import br.com.evridor.loja.Basket;

class CartTotalsReceiver extends BroadcastReceiver
{

    CartTotalsReceiver(LojaCarrinho loader)
    {
        this.cart = loader;
    }

    final LojaCarrinho cart;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        ((TextView) cart.findViewById(R.id.total)).setText("TOTAL DE R$ " + String.format("%.02f", Basket.ensureInstance().getTotalPrice()));
        ((TextView) cart.findViewById(R.id.itensAdicionados)).setText(Basket.ensureInstance().getTotalCount() + " itens adicionados");
        
        // cartLoader stays null until the basket load finishes, so a broadcast that arrives
        // earlier updates only the two labels.
        if(cart.cartLoader != null)
            cart.cartLoader.notifyDataSetChanged();
    }

}
