package br.com.evridor.ereader.andr;

import android.view.View;

class Cadastro2DialogClickListener implements View.OnClickListener
{
	final Cadastro2 owner;

	Cadastro2DialogClickListener(Cadastro2 target)
	{
		owner = target;
	}

	@Override
	public void onClick(View v)
	{
		// DATE_DIALOG_ID goes to the activity's onCreateDialog, so Cadastro2 must handle that id.
		owner.showDialog(Cadastro2.DATE_DIALOG_ID);
	}
}
