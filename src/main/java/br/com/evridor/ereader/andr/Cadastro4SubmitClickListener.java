/*
 * Validates Cadastro4 and, on success, shows a spinner dialog, then starts a thread that runs
 * Cadastro4 itself as the Runnable.
 */
package br.com.evridor.ereader.andr;

import android.app.ProgressDialog;
import android.view.View;

class Cadastro4SubmitClickListener implements View.OnClickListener
{
	final Cadastro4 owner;
	
	Cadastro4SubmitClickListener(Cadastro4 target)
	{
		owner = target;
	}
	
	@SuppressWarnings("static-access")
	@Override
	public void onClick(View v)
	{
		if (owner.validaDados())
		{
			System.out.println("cad preenchido=" + owner.cadastroUser.toString());
			// The dialog is stored on owner so that Cadastro4MessageHandler, which dismisses
			// owner.progressDialog, can close it when the result arrives.
			owner.progressDialog = new ProgressDialog(owner);
			owner.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			owner.progressDialog.setMessage("Cadastrando usuário....");
			owner.progressDialog.show();
			Thread thread = new Thread(owner);
			thread.start();
		}
	}
}
