/*
 * After a one-click purchase succeeds, it closes the progress dialog, sets result code 5 and
 * finishes the one-click activity.
 */
package br.com.evridor.ereader.andr;

class PurchaseSuccessRunnable implements Runnable
{
	final PurchaseThread purchaseThread;

	PurchaseSuccessRunnable( PurchaseThread purchaseThread )
	{
		this.purchaseThread = purchaseThread;
	}

	@Override
	public void run()
	{
		purchaseThread.progressDialog.dismiss();
		purchaseThread.clickListener.activity.setResult( 5 );
		purchaseThread.clickListener.activity.finish();
	}
}
