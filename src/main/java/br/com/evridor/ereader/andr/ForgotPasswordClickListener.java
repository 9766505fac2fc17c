/*
 * On a tap, shows an alert when no network is available, and otherwise opens Cadastro1 through the
 * EsqueciSenha screen's go method.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

import br.com.beldelix.AppUtils;
import br.com.beldelix.DialogUtils;

class ForgotPasswordClickListener implements View.OnClickListener
{
	final EsqueciSenha screen;

	ForgotPasswordClickListener(EsqueciSenha screen)
	{
		this.screen = screen;
	}

	@Override
	public void onClick(View arg0)
	{
		if (!AppUtils.isNetworkAvailable(screen.context))
		{
			DialogUtils.showIconMessage(screen.context,
					"Você precisa de uma conexão com a internet",
					"Internet", android.R.drawable.ic_dialog_alert);
		}
		else
		{
			screen.go(Cadastro1.class, true);	
		}

	}

}
