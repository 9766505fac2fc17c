/*
 * On a tap on a basket row, takes the product at the tapped position and opens the product detail
 * screen, passing the product code in the "codigo" extra.
 */
package br.com.evridor.ereader.andr;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import br.com.evridor.loja.db.VOProduto;

import java.util.ArrayList;

class CartItemClickListener implements AdapterView.OnItemClickListener {

    CartItemClickListener(LojaCarrinho loader, ArrayList items) {
        this.cart = loader;
        this.items =items;
    }

    final LojaCarrinho cart;
    final ArrayList items;

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
    {
        // arg2 is the row position and indexes items directly, so this list must match the order
        // of the list the adapter shows.
        VOProduto product = (VOProduto) items.get(arg2);

        Intent detailIntent = new Intent(cart, br.com.evridor.loja.smartphone.DetalhesLojaTab.class);
        detailIntent.putExtra("codigo", product.codigo);
        
        cart.startActivity(detailIntent);
    }
}
