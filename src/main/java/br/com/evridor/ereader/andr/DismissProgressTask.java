package br.com.evridor.ereader.andr;

import br.com.evridor.ereader.andr.entity.LivroCliente;

/**
 * Dismisses the download progress dialog and then opens the book. It reaches the dialog through
 * owner.receiver.activity, so mProgressDialog must already be set when this runs.
 */
class DismissProgressTask implements Runnable {
	
	/** The owner. */
	final DownloadCheckThread owner;
	
	/** The book. */
	final LivroCliente book; 
	
	/**
	 * Instantiates a new dismiss progress task.
	 *
	 * @param owner the owner
	 * @param book the book
	 */
	DismissProgressTask(DownloadCheckThread owner, LivroCliente book) {
		
		this.owner = owner;
	
		this.book = book;
	
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		
		// The dialog goes first. If opening the book throws, the dialog is already closed and does
		// not stay on screen. Dialogs must be touched on the thread that created them.
		owner.receiver.activity.mProgressDialog.dismiss();
		
		ShelfTools.openBookOrDownload(owner.receiver.activity, book);
	
	}

}
