package br.com.evridor.loja.smartphone;

import android.view.View;

import br.com.evridor.loja.NavigationActivity;

/**
 * Pushes a BasketWebFragment; the host activity must be a NavigationActivity.
 */
class CheckoutClickListener implements View.OnClickListener {

	final BasketFragment fragment;

	CheckoutClickListener(BasketFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		BasketWebFragment frag = new BasketWebFragment();
		((NavigationActivity) fragment.getActivity()).pushFragment(frag);
	}
}
