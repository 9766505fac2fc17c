/*
 * Shows a non-cancelable alert after a failed estado civil load, asking whether to try again. One
 * button starts a fresh load and the other closes Cadastro2, so the user must pick one of them.
 */
package br.com.evridor.ereader.andr;

import br.com.beldelix.DialogUtils;

class EstadoCivilErrorRunnable implements Runnable
{
	final EstadoCivilLoadTask owner;
	
	EstadoCivilErrorRunnable(EstadoCivilLoadTask target)
	{
		owner = target;
	}
	
	public void run()
	{
		DialogUtils.createIconDialog(owner.owner.context, "Houve um erro na comunicação com o servidor, deseja tentar novamente?", "ERRO", android.R.drawable.ic_dialog_alert)
				.setPositiveButton("Tentar novamente", new EstadoCivilErrorRetryListener(this))
				.setNegativeButton("Fechar", new EstadoCivilErrorCancelListener(this))
				.setCancelable(false)
				.show();
	}
}
