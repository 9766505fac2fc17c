/*
 * Toggles a product in the shared Basket from a row's buy button in CartAdapter. If the product
 * code is already in the basket it asks for confirmation and passes the answer to
 * RemoveItemDialogListener or CancelRemoveDialogListener, which read this listener's fields.
 * Otherwise it adds the product at once, confirms with a dialog and changes the button image.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageButton;

import br.com.evridor.loja.Basket;
import br.com.evridor.loja.db.VOProduto;

class BuyButtonClickListener implements View.OnClickListener
{
    BuyButtonClickListener(CartAdapter adapter, VOProduto book, ImageButton imageButton)
    {
        this.adapter = adapter;
        this.produto = book;
        this.buyButton = imageButton;
    }

    final CartAdapter adapter;
    final VOProduto produto;
    final ImageButton buyButton;

    @Override
    public void onClick(View v)
    {
        // ja esta no carrinho
        if (Basket.ensureInstance().findItem(produto.codigo) != null)
        {
            // Built on the adapter's context, so the dialog appears over the screen that owns the
            // list.
            AlertDialog.Builder cartDialog = new AlertDialog.Builder(adapter.context);
            cartDialog.setMessage("Deseja remover este item do seu carrinho?");
            cartDialog.setTitle("Carrinho");
            cartDialog.setPositiveButton("Sim", new RemoveItemDialogListener(this));

            cartDialog.setNegativeButton("N\u221a\u00a3o", new CancelRemoveDialogListener(this));
            // Not cancelable, so the user has to pick one of the two buttons to close it.
            cartDialog.setCancelable(false);

            AlertDialog alert = cartDialog.create();
            alert.show();
        }
        else
        {
            // The product is added before the dialog is shown, so it stays in the basket however
            // the dialog is closed.
            Basket.ensureInstance().addItem(produto);

            android.app.AlertDialog.Builder cartDialogBuilder = new AlertDialog.Builder(adapter.context);
            cartDialogBuilder.setMessage("Este item foi adicionado ao carrinho.");
            cartDialogBuilder.setTitle("Carrinho");
            cartDialogBuilder.setPositiveButton("OK", null);
            cartDialogBuilder.setCancelable(true);
            AlertDialog alert = cartDialogBuilder.create();
            alert.show();

            // This image differs from both that CartAdapter.getView chooses, and the next getView
            // for this row replaces it.
            buyButton.setImageResource(R.drawable.android_bt_addcarrinho4);
        }
    }
}
