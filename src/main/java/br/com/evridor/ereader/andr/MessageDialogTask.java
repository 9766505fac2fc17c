/*
 * Shows a cancelable alert with a single OK button. ShelfTools.showAlert posts this task to the UI
 * thread, where dialogs must be built.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.content.Context;

final class MessageDialogTask
	implements Runnable
{
	final Context context;
	final String message;

	MessageDialogTask(Context context, String message)
	{
		this.context = context;
		this.message = message;
	}

	public void run()
	{
		AlertDialog.Builder alertInternet = new AlertDialog.Builder(this.context);
		// Concatenating with an empty string shows a null message as the text null instead of
		// failing.
		alertInternet.setMessage(""+message);
		alertInternet.setPositiveButton("OK", null);
		alertInternet.setCancelable(true);
		alertInternet.create().show();
	}
}
