/*
 * Negative button of the cancel-download dialog; it does nothing, so choosing it only closes the
 * dialog and leaves the download as it is.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class KeepDownloadListener implements DialogInterface.OnClickListener {
	final CoverClickListener clickListener;
	
	KeepDownloadListener(CoverClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
	
}
