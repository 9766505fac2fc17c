/*
 * Starts checkout from the cart. Without a client id it first sends the user to login; with one it
 * opens the one-click card screen or the full card form, chosen by Configuration.hasOneClick.
 */
package br.com.evridor.ereader.andr;

import android.content.Intent;
import android.view.View;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.helper.Configuration;

class CheckoutClickListener implements View.OnClickListener
{
	final CartView cartView;

	CheckoutClickListener( CartView cartView )
	{
		this.cartView = cartView;
	}

	@Override
	public void onClick( View paramView )
	{
		if( Configuration.clientId == null )
		{
			if( DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername().equals( "LOCAL" ) )
			{
				Intent intent = new Intent( cartView.host.getActivity(), Login.class );
				Configuration.loginOpened = true;
				cartView.host.getActivity().startActivityForResult( intent, 1 );
			}
			else
			{
				cartView.host.getActivity().showDialog( 1 );
			}
		}

		// If clientId is still null at this point, control falls to goToLogin instead of opening a
		// card screen.
		if( Configuration.clientId != null )
		{
			Intent intent = null;

			if( Configuration.hasOneClick )
			{
				intent = new Intent( cartView.host.getActivity(), CartaoOneClick.class );
			}
			else
			{
				intent = new Intent( cartView.host.getActivity(), CartaoActivity.class );
			}

			// Both card screens are started with request code 5, and each sets result code 5 after
			// a successful purchase.
			cartView.host.getActivity().startActivityForResult( intent, 5 );
		}
		else
		{
			cartView.goToLogin();
		}
	}
}
