/*
 * Opens the web cart page on tap. It records the logged-in user's username in AppHelper.lastUrl
 * before pushing a new BasketWebFragment, so the value is in place when that page loads. The
 * fragment's activity must be a NavigationActivity, or the cast throws.
 */
package br.com.evridor.loja.smartphone;

import android.view.View;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.loja.NavigationActivity;
import br.com.evridor.loja.util.AppHelper;

class CheckoutClickListener implements View.OnClickListener {

	final BasketFragment fragment;

	CheckoutClickListener(BasketFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		BasketWebFragment frag = new BasketWebFragment();
		// the login name the cart page's login form is prefilled with (BasketWebViewClient)
		AppHelper.lastUrl = DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername();
		((NavigationActivity) fragment.getActivity()).pushFragment(frag);
	}
}
