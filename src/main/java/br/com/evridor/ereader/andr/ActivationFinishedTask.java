/*
 * Runs on the UI thread after AdobeActivationThread succeeds. It marks the user as
 * vendor-activated in memory and in the shelf store, reloads the logged user, queues the pending
 * book download, and dismisses the progress dialog.
 */
package br.com.evridor.ereader.andr;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.helper.Configuration;

class ActivationFinishedTask
	implements Runnable
{

	final AdobeActivationThread thread;

	ActivationFinishedTask(AdobeActivationThread activationthread)
	{
		super();
		this.thread = activationthread;
	}

	public void run()
	{
		this.thread.user.setVendor_activated(1);
		DatabaseHelper.getInstance().shelfDao.setVendorActivated(this.thread.user.getUsername(), 1);
		DatabaseHelper.getInstance().shelfDao.loadLoggedUser();
		
		Configuration.addDownload(this.thread.book);
		DatabaseHelper.getInstance().groupDao.enqueue(null, 1, 0, "DOWNLOAD_BOOK", null, this.thread.book.getId(), DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername());

		// The thread's finally block dismisses the dialog only on failure, so on success the
		// dialog is closed here.
		if(this.thread.dialog != null)
			this.thread.dialog.dismiss();
	}
}
