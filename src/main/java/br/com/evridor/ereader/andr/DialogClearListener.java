/*
 * Sets the activity's loading-dialog reference to null once that dialog is dismissed.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class DialogClearListener implements DialogInterface.OnDismissListener
{
	final Pagina activity;

	DialogClearListener(Pagina act)
	{
		super();
		this.activity = act;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
					
		activity.loadingDialog = null;
	}
}
