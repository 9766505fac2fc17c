/*
 * Runs on the UI thread after the one-click load fails. It closes the loading dialog and shows a
 * cancelable alert titled Login with the exception's message.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;

class LoginErrorRunnable implements Runnable
{
	final LoadOneClickCardThread loadThread;
	final Exception e;

	LoginErrorRunnable( LoadOneClickCardThread loadThread, Exception e )
	{
		this.loadThread = loadThread;
		this.e = e;
	}

	@Override
	public void run()
	{
		loadThread.progressDialog.dismiss();
		AlertDialog.Builder builder = new AlertDialog.Builder( loadThread.activity );
		builder.setMessage( e.getMessage() );
		builder.setTitle( "Login" );
		builder.setPositiveButton( "OK", null );
		builder.setCancelable( true );
		builder.create().show();
	}
}
