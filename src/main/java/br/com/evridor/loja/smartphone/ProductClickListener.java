/*
 * Opens the details screen for a tapped product by pushing a ProductDetailsFragment carrying its
 * code onto the navigator.
 */
package br.com.evridor.loja.smartphone;

import android.content.Context;
import android.view.View;

import br.com.evridor.loja.MainNavigator;
import br.com.evridor.loja.db.VOProduto;

class ProductClickListener implements android.view.View.OnClickListener {
    final ProductItemView itemView;
    final Context context;
    final VOProduto product;

    ProductClickListener(ProductItemView itemView, Context context, VOProduto product) {
        this.itemView = itemView;
        this.context = context;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        ProductDetailsFragment fragment = new ProductDetailsFragment();
        // The context must be a MainNavigator, since it is cast both to become the fragment's
        // listener and to push the fragment.
        fragment.listener = (MainNavigator)context;
        fragment.productCode = product.codigo;

        ((MainNavigator)context).pushFragment(fragment);
    }
}
