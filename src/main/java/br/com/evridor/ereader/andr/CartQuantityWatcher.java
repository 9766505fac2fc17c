/*
 * Keeps the product's count and the basket in step with every edit of a cart row's quantity field.
 * Unlike CartQuantityEditorListener, it sends no change broadcast.
 */
package br.com.evridor.ereader.andr;

import android.text.Editable;
import android.text.TextWatcher;

import br.com.evridor.loja.Basket;
import br.com.evridor.loja.db.VOProduto;

class CartQuantityWatcher implements TextWatcher {
    final CartItemAdapter adapter;
    final VOProduto product;

    CartQuantityWatcher(CartItemAdapter adapter, VOProduto product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public void beforeTextChanged(CharSequence sequenc, int start, int before, int count) {}

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        System.out.println(sequence);
        try {
            // Each change reparses the whole text. Clearing the field sets the count to 0 at that
            // moment, and typing 3 then 5 stores 3 and then 35.
            this.product.count = Integer.parseInt(sequence.toString());
        } catch (NumberFormatException ex) {
            this.product.count = 0;
        }
        Basket.ensureInstance().setItemCount(this.product.codigo, this.product.count);
    }
}
