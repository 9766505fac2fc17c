/*
 * Closes the card-loading progress dialog on the UI thread once LoadCardsThread finishes.
 * Exceptions from dismiss are printed and ignored.
 */
package br.com.evridor.ereader.andr;

import android.util.Log;

class DismissCardsRunnable implements Runnable
{
	final LoadCardsThread loadThread;

	DismissCardsRunnable( LoadCardsThread loadThread )
	{
		this.loadThread = loadThread;
	}

	@Override
	public void run()
	{
		try
		{
			Log.i( "Cartao", "CartaoActivity: vai dar dismiss..." );
			loadThread.progressDialog.dismiss();
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}
}
