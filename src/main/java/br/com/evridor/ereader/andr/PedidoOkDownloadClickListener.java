package br.com.evridor.ereader.andr;

import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.view.View;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.LivroCliente;

/**
 * Click handler that starts opening or downloading a book and shows a cancellable progress dialog
 * for it.
 */
class PedidoOkDownloadClickListener implements View.OnClickListener {
	
	/** The activity. */
	final PedidoOk activity;
	
	/** The book id. */
	final String bookId;
	
	/**
	 * Instantiates a new PedidoOk download click listener.
	 *
	 * @param activity the activity
	 * @param bookId the book id
	 */
	PedidoOkDownloadClickListener(PedidoOk activity, String bookId) {
		
		this.activity = activity;
		this.bookId = bookId;
		
	}

	/**
	 * The book lookup, the receiver registration and the dialog setup all run again on every
	 * click. Each click builds a fresh dialog into activity.mProgressDialog.
	 */
	@Override
	public void onClick(View v) {

	    // Integer.parseInt throws NumberFormatException when bookId is null, empty or not a
	    // decimal integer. In that case nothing below runs and no dialog appears.
	    LivroCliente book = DatabaseHelper.getInstance().bookDao.getBookByProductId(
				DatabaseHelper.getInstance().shelfDao.getLoggedUser(), Integer.parseInt(bookId));

			// This runs before the receiver is registered. A non-sticky broadcast sent before
			// registerReceiver below is not delivered to that receiver.
			ShelfTools.openBookOrDownload(activity, book);
			
	      	// Listens for download progress and abort broadcasts.
			IntentFilter filter = new IntentFilter();
			// The action strings must match exactly what the sender broadcasts. A mismatch means
			// the receiver never fires.
			filter.addAction("DOWNLOAD_PROGRESS");
			filter.addAction("DOWNLOAD_ABORT_ALL");

			// Prepares the progress dialog.
			activity.mProgressDialog = new ProgressDialog(activity);
			// The dialog shows a bar against a maximum of 100, so a reported progress of 50 fills
			// half of it.
			activity.mProgressDialog.setMessage("Download em progresso...");
			activity.mProgressDialog.setIndeterminate(false);
			activity.mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			// Cancelable means the back key can dismiss the dialog. That runs
			// PedidoOkDownloadCancelListener, which finishes the activity.
			activity.mProgressDialog.setCancelable(true);
			activity.mProgressDialog.setMax(100);
			activity.mProgressDialog.setOnCancelListener(new PedidoOkDownloadCancelListener(this));

			// Registers receiver and shows progress dialog
			activity.registerReceiver(activity.mIntentReceiver, filter);
			// The dialog is shown only after the receiver is registered, so updates that arrive
			// once it is visible can reach it.
			activity.mProgressDialog.show();
	
		}

}
