/*
 * Close button of Cadastro3's internet error dialog. It dismisses the dialog and finishes the
 * activity held by the error runnable.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class InternetErrorCancelListener implements DialogInterface.OnClickListener
	{
		final InternetErrorRunnable owner;
		
		InternetErrorCancelListener(InternetErrorRunnable target)
		{
			owner = target;
		}
		
		@Override
		public void onClick(DialogInterface dialog, int which)
		{
			dialog.dismiss();
			owner.owner.finish();
		}
	}
