/*
 * Handles messages posted to Cadastro2. For code 5 it closes the progress dialog if there is one
 * and shows msg.obj's text in an alert titled Cadastro. Other codes are ignored.
 */
package br.com.evridor.ereader.andr;

import android.os.Handler;
import android.os.Message;

import br.com.beldelix.DialogUtils;

class Cadastro2MessageHandler extends Handler
{
	final Cadastro2 owner;

	Cadastro2MessageHandler(Cadastro2 target)
	{
		owner = target;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 5:
			if (owner.progressDialog != null)
				owner.progressDialog.dismiss();
			DialogUtils.showIconMessage(owner.context, msg.obj.toString(), "Cadastro", android.R.drawable.ic_dialog_alert);
			break;
		default:
			break;
		}
	}
}
