/*
 * Handles a tap on a basket row's cart button. If Basket already holds the product's code, it asks
 * before removing, and the Sim and Não buttons go to ConfirmRemoveListener and
 * CancelRemoveListener, which read this listener's product and button. Otherwise it adds the
 * product, shows a notice and switches the button to the "on" drawable.
 */
package br.com.evridor.loja.smartphone;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import br.com.evridor.ereader.andr.R;
import br.com.evridor.loja.Basket;
import br.com.evridor.loja.db.VOProduto;

class BasketButtonClickListener implements View.OnClickListener {

	final BasketAdapter adapter;
	final VOProduto product;
	final ImageButton button;

	BasketButtonClickListener(BasketAdapter adapter, VOProduto product,
			ImageButton button) {
		this.adapter = adapter;
		this.product = product;
		this.button = button;
	}

	@Override
	public void onClick(View v) {
		final VOProduto p = product;

		// Membership is decided by findItem returning non-null for the product code.
		if (Basket.ensureInstance().findItem(p.codigo) != null) {

			AlertDialog.Builder builder = new AlertDialog.Builder(
					adapter.context);
			builder.setMessage("Deseja remover este item do seu carrinho?");
			builder.setTitle("Carrinho");
			builder.setPositiveButton("Sim",
					new ConfirmRemoveListener(this));
			builder.setNegativeButton("Não",
					new CancelRemoveListener(this));
			// Not cancelable, so the dialog closes only through Sim or Não.
			builder.setCancelable(false);
			AlertDialog dlg = builder.create();
			dlg.show();

		} else {
			Log.i("BASKET", "2");
			Basket.ensureInstance().addItem(product);

			AlertDialog.Builder builder = new AlertDialog.Builder(
					adapter.context);
			builder.setMessage("Este item foi adicionado ao carrinho.");
			builder.setTitle("Carrinho");
			builder.setPositiveButton("OK", null);
			builder.setCancelable(true);
			AlertDialog dlg = builder.create();
			dlg.show();
			// The drawable changes only after addItem has run, so the button matches the basket.
			button.setBackgroundResource(R.drawable.cart_button_on);
		}
	}
}
