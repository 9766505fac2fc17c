/*
 * Retry button: dismisses the dialog and calls Cadastro3's carregaCidades again, which is the load
 * this dialog offers to repeat.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class InternetErrorRetryListener implements DialogInterface.OnClickListener
	{
		final InternetErrorRunnable owner;
		
		InternetErrorRetryListener(InternetErrorRunnable target)
		{
			owner = target;
		}
		
		@Override
		public void onClick(DialogInterface dialog, int which)
		{
			dialog.dismiss();
			owner.owner.carregaCidades();
		}
	}
