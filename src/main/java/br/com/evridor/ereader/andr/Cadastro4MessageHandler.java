/*
 * Shows the registration result on Cadastro4 for message code 5. It first dismisses any progress
 * dialog, then shows only part of the reply text in a cancelable OK alert titled Cadastro.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

class Cadastro4MessageHandler extends Handler
{
	final Cadastro4 owner;

	Cadastro4MessageHandler(Cadastro4 target)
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
			String resposta = (String) msg.obj;
			String split[] = resposta.split("-");
			// Keeps only the text between the first and second hyphen. For example, "400-Falha"
			// shows "Falha", "a-b-c" shows "b", and text with no hyphen is shown whole.
			resposta = split != null && split.length > 1 ? split[1] : resposta;
			AlertDialog.Builder ad = new AlertDialog.Builder(owner);
			ad.setMessage(resposta);
			ad.setTitle("Cadastro");
			ad.setPositiveButton("OK", null);
			ad.setCancelable(true);
			ad.create().show();
			break;
		}
	}
}
