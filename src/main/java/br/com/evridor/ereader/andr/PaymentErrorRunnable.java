/*
 * Shows a cancelable alert with the payment exception's message over the card form, on the UI
 * thread. DismissProgressRunnable closes the progress dialog separately.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;

class PaymentErrorRunnable implements Runnable
{
	final PaymentThread paymentThread;
	final Exception e;

	PaymentErrorRunnable( PaymentThread paymentThread, Exception e )
	{
		this.paymentThread = paymentThread;
		this.e = e;
	}

	@Override
	public void run()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder( paymentThread.clickListener.activity );
		builder.setMessage( e.getMessage() );
		builder.setTitle( "Ocorreu um problema no pagamento" );
		builder.setPositiveButton( "OK", null );
		builder.setCancelable( true );
		builder.create().show();
	}
}
