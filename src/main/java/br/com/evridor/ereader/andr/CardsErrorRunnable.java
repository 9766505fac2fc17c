/*
 * Runs on the UI thread after loading the card list has failed. It shows an alert whose OK button,
 * through FinishOnOkListener, finishes the card activity.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.util.Log;

class CardsErrorRunnable implements Runnable
{
	final LoadCardsThread loadThread;

	CardsErrorRunnable( LoadCardsThread loadThread )
	{
		this.loadThread = loadThread;
	}

	@Override
	public void run()
	{
		Log.i( "Cartao", "CartaoActivity: vai mostrar dialog de erro ..." );
		AlertDialog.Builder builder = new AlertDialog.Builder( loadThread.activity );
		builder.setMessage( "" );
		builder.setTitle( "Ocorreu um problema na comunicação com o servidor" );
		builder.setPositiveButton( "OK", new FinishOnOkListener( this ) );
		// Not cancelable, so the back key can't dismiss it; the only way out is OK, which closes
		// the activity.
		builder.setCancelable( false );
		builder.create().show();
	}
}
