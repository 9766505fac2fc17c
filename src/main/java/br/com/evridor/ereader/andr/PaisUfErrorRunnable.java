/*
 * Runs on Cadastro3's UI thread after país or UF loading throws. It shows a non-cancelable alert
 * that internet access is needed, with a retry button (CarregaPaisUF) and a close button (finish).
 */
package br.com.evridor.ereader.andr;

import br.com.beldelix.DialogUtils;

class PaisUfErrorRunnable implements Runnable
{
	final PaisUfLoadRunnable owner;

	PaisUfErrorRunnable(PaisUfLoadRunnable target)
	{
		owner = target;
	}

	public void run()
	{
		DialogUtils.createIconDialog(owner.owner, "Necessário ter acesso à internet!", "ERRO", android.R.drawable.ic_dialog_alert)
				.setPositiveButton("Tentar novamente", new PaisUfErrorRetryListener(this))
				.setNegativeButton("Fechar", new PaisUfErrorCancelListener(this))
				.setCancelable(false)
				.show();
	}
}
