/*
 * Close button of the estado civil load error dialog. It dismisses the dialog and finishes the
 * Cadastro2 activity, reached through the error runnable and its load task.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class EstadoCivilErrorCancelListener implements DialogInterface.OnClickListener
	{
		final EstadoCivilErrorRunnable owner;

		EstadoCivilErrorCancelListener(EstadoCivilErrorRunnable target)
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
