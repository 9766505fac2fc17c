/*
 * Hides the payment progress dialog on the UI thread after PaymentThread's attempt ends, whether
 * it succeeded or failed.
 */
package br.com.evridor.ereader.andr;

class DismissProgressRunnable implements Runnable
{
	final PaymentThread paymentThread;

	DismissProgressRunnable( PaymentThread paymentThread )
	{
		this.paymentThread = paymentThread;
	}

	@Override
	public void run()
	{
		paymentThread.progressDialog.hide();
	}
}
