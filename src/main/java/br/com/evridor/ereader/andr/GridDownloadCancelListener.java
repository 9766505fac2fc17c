/*
 * Yes-button handler of the grid cancel-download dialog. It asks Configuration to remove the
 * download keyed by the tapped book's id.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

import br.com.evridor.ereader.andr.helper.Configuration;

class GridDownloadCancelListener implements DialogInterface.OnClickListener {
	final GridBookClickListener parent;

	GridDownloadCancelListener(GridBookClickListener parent){
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		Configuration.removeDownload(parent.livro.getId());
	}
};
