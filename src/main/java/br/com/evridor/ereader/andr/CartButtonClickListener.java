/*
 * Toggles a product in the shared basket from its list row. If the basket already holds the
 * product's code, a dialog asks before removal, and RemoveItemConfirmListener performs it.
 * Otherwise the product is added at once, a confirmation is shown and the row's button image
 * changes. The listener keeps the adapter for its context and the button so the dialog listeners
 * can update it.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import br.com.evridor.loja.Basket;
import br.com.evridor.loja.db.VOProduto;

class CartButtonClickListener implements View.OnClickListener {
    final CartItemAdapter adapter;
    final VOProduto product;
    final ImageButton button;

    CartButtonClickListener(CartItemAdapter adapter, VOProduto product, ImageButton button) {
        this.adapter = adapter;
        this.product = product;
        this.button = button;
    }

    @Override
    public void onClick( View paramView) {
        // Presence is checked by product code, so a second click on an item already added leads to
        // the removal prompt instead of a second add.
        if (Basket.ensureInstance().findItem(this.product.codigo) != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.activityContext);
            builder.setMessage("Deseja remover este item do seu carrinho?");
            builder.setTitle("Carrinho");
            builder.setPositiveButton("Sim", new RemoveItemConfirmListener(this));
            builder.setNegativeButton("Não", new RemoveItemCancelListener(this));
            // Not cancellable, so this dialog closes only through its Sim or Não button.
            builder.setCancelable(false);
            builder.create().show();
        } else {
            Log.i("BASKET", "2");
            Basket.ensureInstance().addItem(this.product);
            AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.activityContext);
            builder.setMessage("Este item foi adicionado ao carrinho.");
            builder.setTitle("Carrinho");
            builder.setPositiveButton("OK", null);
            builder.setCancelable(true);
            builder.create().show();
            button.setImageResource(R.drawable.android_bt_addcarrinho4);
        }
    }
}
