/*
 * Loads the Basket off the UI thread, then posts CartLoadedRunnable to the screen's UI thread.
 * That runnable reads this thread's cart, items and listView fields, which are final and set
 * before the thread starts.
 */
package br.com.evridor.ereader.andr;

import android.widget.ListView;

import br.com.evridor.loja.Basket;

import java.util.ArrayList;

class CartLoaderThread extends Thread
{
    CartLoaderThread(LojaCarrinho loader, ArrayList items, ListView cartView2)
    {
        this.cart = loader;
        this.items = items;
        this.listView = cartView2;
    }

    final LojaCarrinho cart;
    final ArrayList items;
    final ListView listView;

    public void run()
    {
        Basket.ensureInstance().load();

        cart.runOnUiThread(new CartLoadedRunnable(this));
    }
}
