/*
 * Opens the details of a tapped basket row. It builds a ProductDetailsFragment with the product's
 * code and the adapter's context as its listener, then pushes it. The context must be a
 * NavigationActivity, or the casts throw.
 */
package br.com.evridor.loja.smartphone;

import android.view.View;

import br.com.evridor.loja.NavigationActivity;
import br.com.evridor.loja.db.VOProduto;

class ProductClickListener2 implements View.OnClickListener {

	final BasketAdapter adapter;
	final VOProduto p;

	ProductClickListener2(BasketAdapter adapter, VOProduto p) {
		this.adapter = adapter;
		this.p = p;
	}

	@Override
	public void onClick(View v) {
		ProductDetailsFragment frag = new ProductDetailsFragment();

		frag.listener = (NavigationActivity) adapter.context;
		frag.productCode = p.codigo;

		NavigationActivity activity = (NavigationActivity) adapter.context;
		activity.pushFragment(frag);
	}
}
