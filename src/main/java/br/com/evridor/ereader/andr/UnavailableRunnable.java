package br.com.evridor.ereader.andr;

import br.com.beldelix.DialogUtils;

/**
 * Tells the user that the product is unavailable.
 */
class UnavailableRunnable implements Runnable {

	final AvailabilityThread owner;
	
	/**
	 * Instantiates a new unavailable runnable.
	 *
	 * @param thread the thread
	 */
	UnavailableRunnable(AvailabilityThread thread)
	{
		this.owner = thread;
	}
		
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run()
	{
		// The dialog is dismissed before the alert. The flags and the container stay as they were,
		// so the current view remains.
		this.owner.progressDialog.dismiss();
		DialogUtils.showIconMessage(this.owner.store.getActivity(), "Produto indispon\u00edvel!", "Aten\u00e7\u00e3o", android.R.drawable.ic_dialog_alert);
	}
}
