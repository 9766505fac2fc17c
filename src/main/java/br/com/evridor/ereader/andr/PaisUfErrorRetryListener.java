/*
 * Retry button: calls Cadastro3's CarregaPaisUF again without calling dismiss itself, leaving
 * closing to the alert dialog's own button handling.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class PaisUfErrorRetryListener implements DialogInterface.OnClickListener
	{
		final PaisUfErrorRunnable owner;

		PaisUfErrorRetryListener(PaisUfErrorRunnable target)
		{
			owner = target;
		}

		@Override
		public void onClick(DialogInterface dialog, int which)
		{
			owner.owner.owner.CarregaPaisUF();
		}
	}
