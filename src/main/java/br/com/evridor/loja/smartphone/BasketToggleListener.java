/*
 * Toggles a product in and out of the shared basket when its basket button is tapped, swaps the
 * button icon to match, and confirms the change with an alert.
 */
package br.com.evridor.loja.smartphone;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import br.com.evridor.loja.Basket;
import br.com.evridor.loja.db.VOProduto;
import br.com.evridor.loja.smartphone.res.Drawable;

class BasketToggleListener implements android.view.View.OnClickListener {
    final ProductItemView itemView;
    final VOProduto product;
    final ImageButton button;
    final Context context;

    BasketToggleListener(ProductItemView itemView, VOProduto product, ImageButton button, Context context) {
        this.itemView = itemView;
        this.product = product;
        this.button = button;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // A non-null findItem by product code is taken as already in the basket, the same test
        // ProductItemView uses to pick the initial icon.
        if (Basket.ensureInstance().findItem(product.codigo) != null) {
            Basket.ensureInstance().removeOneItem(product.codigo);
            // Removal and the membership check both key on product.codigo, so two product objects
            // with the same code count as one item here.
            button.setBackgroundResource(Drawable.basketAddIcon);

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("Este item foi removido do carrinho.");
            builder.setTitle("Carrinho");
            builder.setPositiveButton("OK", null);
            builder.setCancelable(true);
            AlertDialog helpDialog = builder.create();
            helpDialog.show();
        } else {
            Log.i("BASKET", "2");
            // The whole product object is added, while lookups and removal use only its code.
            Basket.ensureInstance().addItem(product);
            button.setBackgroundResource(Drawable.inBasketIcon);
            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(context);
            builder.setMessage("Este item foi adicionado ao carrinho.");
            builder.setTitle("Carrinho");
            builder.setPositiveButton("OK", null);
            builder.setCancelable(true);
            AlertDialog helpDialog = builder.create();
            helpDialog.show();
        }
    }
}
