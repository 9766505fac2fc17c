/*
 * Positive button of the cancel-download dialog shown by CoverClickListener; it removes the
 * pending download for the clicked book from Configuration, keyed by the book id.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

import br.com.evridor.ereader.andr.helper.Configuration;

class CancelDownloadListener implements DialogInterface.OnClickListener {
	final CoverClickListener clickListener;
	
	CancelDownloadListener(CoverClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Configuration.removeDownload(clickListener.book.getId());
	}
	
}
