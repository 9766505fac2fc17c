/*
 * Checks the Cadastro3 form with validaDados. On success it prints the filled cadastroUser to
 * standard output and opens the fourth step through gotoCadastro4.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class Cadastro3NextClickListener implements View.OnClickListener
{
	final Cadastro3 owner;

	Cadastro3NextClickListener(Cadastro3 target)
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
			owner.gotoCadastro4();
		}
	}
}
