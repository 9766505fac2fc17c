/*
 * Builds a non-cancelable alert on Cadastro3 saying internet access is required. Its buttons retry
 * carregaCidades or close the activity. It must run on the UI thread because it creates and shows
 * a dialog.
 */
package br.com.evridor.ereader.andr;

import br.com.beldelix.DialogUtils;

class InternetErrorRunnable implements Runnable
{
	final Cadastro3 owner;

	InternetErrorRunnable(Cadastro3 target)
	{
		owner = target;
	}

	public void run()
	{
		DialogUtils.createIconDialog(owner, "Necessário ter acesso à internet!", "ERRO", android.R.drawable.ic_dialog_alert)
				.setPositiveButton("Tentar novamente", new InternetErrorRetryListener(this))
				.setNegativeButton("Fechar", new InternetErrorCancelListener(this))
				.setCancelable(false)
				.show();
	}
}
