/*
 * Click handler that calls Cadastro4's gotoCadastro3 without validating anything.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class GotoCadastro3ClickListener implements View.OnClickListener
{
	final Cadastro4 owner;

	GotoCadastro3ClickListener(Cadastro4 target)
	{
		owner = target;
	}

	@Override
	public void onClick(View v)
	{
		owner.gotoCadastro3();
	}
}
