/*
 * Buy button of the one-click screen. It shows a "Aguarde..." progress dialog and starts a
 * PurchaseThread, whose result runnables close that dialog.
 */
package br.com.evridor.ereader.andr;

import android.app.ProgressDialog;
import android.view.View;

class PurchaseClickListener implements View.OnClickListener
{
	final CartaoOneClick activity;

	PurchaseClickListener( CartaoOneClick a )
	{
		activity = a;
	}

	@Override
	public void onClick( View v )
	{
		ProgressDialog dialog = ProgressDialog.show( activity, "", "Aguarde...");

		Thread purchaseThread  = new PurchaseThread(this, dialog);
		purchaseThread.start();
	}
}
