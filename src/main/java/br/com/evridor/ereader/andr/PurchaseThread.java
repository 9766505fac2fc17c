/*
 * Runs the one-click purchase off the UI thread with the store credentials from Configuration. It
 * then posts PurchaseSuccessRunnable, or PurchaseErrorRunnable on any exception; both close the
 * progress dialog.
 */
package br.com.evridor.ereader.andr;

import android.app.ProgressDialog;

import br.com.evridor.ereader.andr.helper.Configuration;

class PurchaseThread extends Thread
{
	final PurchaseClickListener clickListener;
	final ProgressDialog progressDialog;

	PurchaseThread( PurchaseClickListener purchaseClickListener, ProgressDialog progressDialog )
	{
		clickListener = purchaseClickListener;
		this.progressDialog = progressDialog;
	}

	@Override
	public void run()
	{
		try
		{
			clickListener.activity.compra( Configuration.storeLogin, Configuration.storePassword );
			clickListener.activity.runOnUiThread( new PurchaseSuccessRunnable( this ) );
		}
		catch( IllegalArgumentException e )
		{
			// Logged, then reported like any other failure.
			e.printStackTrace();
			clickListener.activity.runOnUiThread( new PurchaseErrorRunnable( this, e ) );
		}
		catch( Exception e )
		{
			// Not printed here, because PurchaseErrorRunnable prints the trace itself.
			clickListener.activity.runOnUiThread( new PurchaseErrorRunnable( this, e ) );
		}

	}
}
