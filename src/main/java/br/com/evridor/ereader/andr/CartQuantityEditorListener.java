/*
 * Commits a quantity typed into a cart row when the keyboard action fires. The text is parsed into
 * the product's count and the soft keyboard is hidden. The basket then stores the count under the
 * product code, and basket listeners are notified.
 */
package br.com.evridor.ereader.andr;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import br.com.evridor.loja.Basket;
import br.com.evridor.loja.db.VOProduto;

class CartQuantityEditorListener implements TextView.OnEditorActionListener {
    final CartItemAdapter adapter;
    final VOProduto product;

    CartQuantityEditorListener(CartItemAdapter paramCarrinhoAdapter, VOProduto product) {
        this.adapter = paramCarrinhoAdapter;
        this.product = product;
    }

    @Override
    public boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent) {
        if (paramTextView != null) {
            try {
                // Empty or non-numeric text gives a count of 0, so both "" and "2a" store 0.
                this.product.count = Integer.parseInt(paramTextView.getText().toString());
            } catch (NumberFormatException ex) {
                this.product.count = 0;
            }
            ((InputMethodManager) this.adapter.activityContext.getSystemService("input_method")).hideSoftInputFromWindow(paramTextView.getWindowToken(), 0);
            Basket.ensureInstance().setItemCount(product.codigo, product.count);
            Basket.ensureInstance().broadcastChange();
        }
        // Returning true marks the action as handled, even when no view was given.
        return true;
    }
}
