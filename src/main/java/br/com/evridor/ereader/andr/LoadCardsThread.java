/*
 * Fetches the card payment forms into activity.formas off the UI thread. It then closes the
 * progress dialog on the UI thread and, if nothing was loaded, shows the error alert.
 */
package br.com.evridor.ereader.andr;

import android.app.ProgressDialog;
import android.util.Log;

class LoadCardsThread extends Thread
{
	final CartaoActivity activity;
	final ProgressDialog progressDialog;

	LoadCardsThread( CartaoActivity cartaoActivity, ProgressDialog progressDialog )
	{
		activity = cartaoActivity;
		this.progressDialog = progressDialog;
	}

	@Override
	public void run()
	{
		// Reset first, so a failed fetch leaves null, which the check below turns into the error
		// alert.
		activity.formas = null;

		try
		{
			Log.i( "Cartao", "CartaoActivity: buscando cartoes..." );
			activity.formas = activity.getCards();
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}

		activity.runOnUiThread( new DismissCardsRunnable( this ) );

		if( activity.formas == null )
		{
			activity.runOnUiThread( new CardsErrorRunnable( this ) );
		}
	}
}
