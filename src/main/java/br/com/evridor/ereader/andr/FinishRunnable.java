/*
 * Closes the card form activity on the UI thread after a successful payment.
 */
package br.com.evridor.ereader.andr;

class FinishRunnable implements Runnable
{
	final PaymentThread paymentThread;

	FinishRunnable( PaymentThread paymentThread )
	{
		this.paymentThread = paymentThread;
	}

	@Override
	public void run()
	{
		paymentThread.clickListener.activity.finish();
	}
}
