/*
 * Reports a failed one-click purchase on the UI thread. It closes the progress dialog, shows a
 * cancelable alert with the exception message, and prints the stack trace; the activity stays
 * open.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;

class PurchaseErrorRunnable implements Runnable
{
	final PurchaseThread purchaseThread;
	final Exception e;

	PurchaseErrorRunnable( PurchaseThread purchaseThread, Exception e )
	{
		this.purchaseThread = purchaseThread;
		this.e = e;
	}

	@Override
	public void run()
	{
		purchaseThread.progressDialog.dismiss();

		AlertDialog.Builder builder = new AlertDialog.Builder( purchaseThread.clickListener.activity );
		builder.setMessage( e.getMessage() );
		builder.setTitle( "" );
		builder.setPositiveButton( "OK", null );
		builder.setCancelable( true );
		builder.create().show();

		e.printStackTrace();
	}
}
