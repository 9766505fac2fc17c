/*
 * Dialog button listener with an empty body, so pressing cancel only closes the dialog.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class CancelNoOpListener implements DialogInterface.OnClickListener
{
	final Pagina activity;

	CancelNoOpListener(Pagina act)
	{
		super();
		this.activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
