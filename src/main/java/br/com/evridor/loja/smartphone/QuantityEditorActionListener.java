/*
 * Applies a quantity typed into a basket row. On the key-down of Enter, it parses the text into
 * product.count, hides the keyboard, writes the count into Basket and then announces the change.
 * Every event is reported as handled, so the field's default editor action never runs.
 */
package br.com.evridor.loja.smartphone;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import br.com.evridor.loja.Basket;
import br.com.evridor.loja.db.VOProduto;

class QuantityEditorActionListener implements TextView.OnEditorActionListener {

	final BasketAdapter adapter;
	final VOProduto product;

	QuantityEditorActionListener(BasketAdapter adapter, VOProduto product) {
		this.adapter = adapter;
		this.product = product;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

		// Enter pressed: store the typed quantity and hide the keyboard
		if (actionId == EditorInfo.IME_NULL
				&& event.getAction() == KeyEvent.ACTION_DOWN && v != null) {
			try {
				// count is assigned only if parsing succeeds; "-1" parses and is stored as it is.
				product.count = Integer.parseInt(v.getText().toString());
			} catch (NumberFormatException e) {
				// Text such as "" or "2a" leaves the product, the Basket and the keyboard
				// unchanged.
				return true;
			}

			((InputMethodManager) adapter.context.getSystemService(
					Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
					v.getWindowToken(), 0);

			// Basket is updated before broadcastChange, so whatever reacts to the change reads the
			// new count.
			Basket.ensureInstance().setItemCount(product.codigo,
					product.count);
			Basket.ensureInstance().broadcastChange();
			Log.i("ENTER", "ENTER");
		}

		// Returning true here, on other actions and on key-up too, consumes the event.
		return true;
	}
}
