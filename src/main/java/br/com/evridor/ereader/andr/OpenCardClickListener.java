/*
 * Opens the full card form, CartaoActivity, from the one-click screen with startActivity, so no
 * result comes back here.
 */
package br.com.evridor.ereader.andr;

import android.content.Intent;
import android.view.View;

class OpenCardClickListener implements View.OnClickListener
{
	final CartaoOneClick activity;

	OpenCardClickListener( CartaoOneClick a )
	{
		activity = a;
	}

	@Override
	public void onClick( View v )
	{
		Intent intent = new Intent( activity, CartaoActivity.class );

		activity.startActivity( intent );
	}
}
