/*
 * Shows results on the Cadastro3 screen. For message code 5 it dismisses the progress dialog if
 * present, then shows msg.obj, which is cast to String, in a cancelable alert titled Cadastro with
 * an OK button. Other codes do nothing.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

class Cadastro3MessageHandler extends Handler
{
	final Cadastro3 owner;

	Cadastro3MessageHandler(Cadastro3 target)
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
			AlertDialog.Builder ad = new AlertDialog.Builder(owner);
			ad.setMessage((String) msg.obj);
			ad.setTitle("Cadastro");
			ad.setPositiveButton("OK", null);
			ad.setCancelable(true);
			ad.create().show();
			break;
		}
	}
}
