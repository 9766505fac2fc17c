/*
 * Shows the product's synopsis. It sets a new ProductDescriptionFragment's html to sinopse and
 * pushes it on the details fragment's activity, which must be a NavigationActivity.
 */
package br.com.evridor.loja.smartphone;

import android.view.View;

import br.com.evridor.loja.NavigationActivity;
import br.com.evridor.loja.db.VOProduto;

class SynopsisClickListener implements View.OnClickListener {

	final ProductDetailsLoadedRunnable holder;

	SynopsisClickListener(ProductDetailsLoadedRunnable holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		final LoadProductDetailsThread h = holder.thread;
		final VOProduto p = holder.product;
		ProductDescriptionFragment frag = new ProductDescriptionFragment();
		frag.html = p.sinopse;
		NavigationActivity activity = (NavigationActivity) h.fragment.getActivity();
		activity.pushFragment(frag);
	}

}
