/*
 * Handles the "no" answer of the delete confirmation built by DeleteClickListener. It only
 * dismisses the dialog, leaving the basket and the selection untouched.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class CancelDialogListener implements android.content.DialogInterface.OnClickListener
{
	final DeleteClickListener deleteClick;

	CancelDialogListener( DeleteClickListener deleteClick )
	{
		this.deleteClick = deleteClick;
	}

	@Override
	public void onClick( DialogInterface paramDialogInterface,
	    int paramInt )
	{
		paramDialogInterface.dismiss();
	}
}
