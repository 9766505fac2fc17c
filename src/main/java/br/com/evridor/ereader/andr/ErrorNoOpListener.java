/*
 * Empty click listener for an error dialog's button; pressing the button just closes the dialog.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class ErrorNoOpListener implements DialogInterface.OnClickListener
{
	final Pagina activity;

	ErrorNoOpListener(Pagina act)
	{
		super();
		this.activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
