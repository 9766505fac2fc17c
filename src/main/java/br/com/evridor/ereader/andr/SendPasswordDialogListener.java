/*
 * Closes the success dialog and finishes the activity behind the task's password screen.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class SendPasswordDialogListener implements DialogInterface.OnClickListener
{
	final SendPasswordTask task;
	
	SendPasswordDialogListener(SendPasswordTask task)
	{
		this.task = task;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		task.screen.activity.finish();
	}

}
