/*
 * Runs BookFulfiller.monitorProgress on its own thread while fulfillBook continues with the native
 * fulfillment.
 */
package br.com.evridor.ereader.andr.download;

class ProgressThread extends Thread
{
	final BookFulfiller fulfiller;
	
	ProgressThread(BookFulfiller fulfiller)
	{
		this.fulfiller = fulfiller;
	}
	
	public void run()
	{
		fulfiller.monitorProgress();
	}
}
