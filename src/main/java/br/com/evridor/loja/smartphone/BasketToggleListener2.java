/*
 * Toggles the product on the details screen in or out of Basket. It gets the product from
 * ProductDetailsLoadedRunnable and the button and fragment from its LoadProductDetailsThread. When
 * the code is present, it calls removeOneItem and switches the button "off". Otherwise it calls
 * addItem and switches the button "on". Each path shows a cancelable notice in the fragment's
 * activity.
 */
package br.com.evridor.loja.smartphone;

import android.app.AlertDialog;
import android.view.View;

import br.com.evridor.ereader.andr.R;
import br.com.evridor.loja.Basket;
import br.com.evridor.loja.db.VOProduto;

class BasketToggleListener2 implements View.OnClickListener {

	final ProductDetailsLoadedRunnable holder;

	BasketToggleListener2(ProductDetailsLoadedRunnable holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		final LoadProductDetailsThread h = holder.thread;
		final VOProduto p = holder.product;
		// Present means findItem returns non-null for the product code.
		if (Basket.ensureInstance().findItem(p.codigo) != null) {

			Basket.ensureInstance().removeOneItem(p.codigo);
			h.button.setBackgroundResource(R.drawable.cart_button_off);

			AlertDialog.Builder builder = new AlertDialog.Builder(h.fragment
					.getActivity());
			builder.setMessage("Este item foi removeido do seu carrinho.");
			builder.setTitle("Carrinho");
			builder.setPositiveButton("OK", null);
			builder.setCancelable(true);
			AlertDialog dlg = builder.create();
			dlg.show();

		} else {

			AlertDialog.Builder builder = new AlertDialog.Builder(h.fragment
					.getActivity());
			builder.setMessage("Este item foi adicionado ao seu carrinho.");
			builder.setTitle("Carrinho");
			builder.setPositiveButton("OK", null);
			builder.setCancelable(true);
			AlertDialog dlg = builder.create();
			dlg.show();

			Basket.ensureInstance().addItem(p);
			h.button.setBackgroundResource(R.drawable.cart_button_on);
		}

	}
}
