/*
 * For message code 5 this shows msg.obj's text in an alert titled Cadastro on Cadastro1's context.
 * Unlike the handlers of the later steps, it dismisses no progress dialog.
 */
package br.com.evridor.ereader.andr;

import android.os.Handler;
import android.os.Message;

import br.com.beldelix.DialogUtils;

class CadastroMessageHandler extends Handler
{
	final Cadastro1 owner;

	CadastroMessageHandler(Cadastro1 target)
	{
		owner = target;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 5:
			DialogUtils.showIconMessage(owner.context, msg.obj.toString(), "Cadastro", android.R.drawable.ic_dialog_alert);
			break;
		}
	}
}
