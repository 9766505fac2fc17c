/*
 * Continue-shopping button: leaves the cart through the host's back navigation.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class ContinueShoppingListener implements View.OnClickListener
{
	final CartView cartView;

	ContinueShoppingListener( CartView cartView )
	{
		this.cartView = cartView;
	}

	@Override
	public void onClick( View paramView )
	{
		cartView.host.onBackPressed();
	}
}
