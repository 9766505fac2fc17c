/*
 * View click listener that only dismisses the given dialog; the stored activity reference is not
 * used.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissListener implements android.view.View.OnClickListener
{
	final AlertDialog dialog;
	final Pagina activity;

	DialogDismissListener(Pagina act, AlertDialog dialog)
	{
		super();
		this.activity = act;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
