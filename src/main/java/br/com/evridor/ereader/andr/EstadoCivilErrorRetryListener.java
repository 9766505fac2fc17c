/*
 * Retry button: dismisses the dialog and runs a new EstadoCivilLoadTask for the same Cadastro2,
 * because an AsyncTask instance can be executed only once.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class EstadoCivilErrorRetryListener implements DialogInterface.OnClickListener
	{
		final EstadoCivilErrorRunnable owner;

		EstadoCivilErrorRetryListener(EstadoCivilErrorRunnable target)
		{
			owner = target;
		}

		@Override
		public void onClick(DialogInterface dialog, int which)
		{
			dialog.dismiss();
			new EstadoCivilLoadTask(owner.owner.owner).execute();
		}
	}
