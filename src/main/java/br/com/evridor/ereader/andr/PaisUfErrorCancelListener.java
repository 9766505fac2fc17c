/*
 * Close button: dismisses the dialog and finishes the Cadastro3 activity, reached through the
 * error runnable and its load runnable.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class PaisUfErrorCancelListener implements DialogInterface.OnClickListener
	{
		final PaisUfErrorRunnable owner;

		PaisUfErrorCancelListener(PaisUfErrorRunnable target)
		{
			owner = target;
		}

		@Override
		public void onClick(DialogInterface dialog, int which)
		{
			dialog.dismiss();
			owner.owner.owner.finish();
		}
	}
