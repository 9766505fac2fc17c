/*
 * Runs on the UI thread once CartLoaderThread has loaded the Basket, then builds the basket
 * screen. It closes the loading dialog, shows the item count, attaches a new CartItemAdapter to
 * the list and warns with a dialog when the basket is empty.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.widget.TextView;

import br.com.evridor.loja.Basket;

class CartLoadedRunnable implements Runnable
{
    final CartLoaderThread loaderThread;

    CartLoadedRunnable(CartLoaderThread loaderThread)
    {
        this.loaderThread = loaderThread;
    }

	@Override
    public void run()
    {
        // Checked first so a dialog that is already closed is left alone.
        if (loaderThread.cart.loadingDialog.isShowing())
            loaderThread.cart.loadingDialog.dismiss();

        ((TextView) loaderThread.cart.findViewById(R.id.itensAdicionados)).setText(Basket.ensureInstance().getTotalCount() + " itens adicionados");

        // Stored in the screen's cartLoader field so CartTotalsReceiver can refresh it later;
        // until this line runs that field can be null.
        loaderThread.cart.cartLoader = new CartItemAdapter(loaderThread.cart, loaderThread.items, this.loaderThread.cart.cart, loaderThread.listView);
        // the basket screen shows each row's quantity field and its remove button
        loaderThread.cart.cartLoader.actionsVisible = true;
        loaderThread.listView.setAdapter(loaderThread.cart.cartLoader);

        // Checked after the adapter is attached, so the empty list sits behind the message.
        if(Basket.ensureInstance().items.size() == 0)
        {
            android.app.AlertDialog.Builder cartDialogBuilder = new AlertDialog.Builder(loaderThread.cart);
            cartDialogBuilder.setMessage("Sua cesta de compras esta vazia.");
            cartDialogBuilder.setCancelable(true);
            cartDialogBuilder.setPositiveButton("OK", null);
            AlertDialog alert = cartDialogBuilder.create();
            alert.show();
            
            
        }
    }
}
