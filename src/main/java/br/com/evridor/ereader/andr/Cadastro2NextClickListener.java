/*
 * Click handler that moves Cadastro2 on through goToCadastro(true), with no form validation before
 * the call.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class Cadastro2NextClickListener implements View.OnClickListener
{
	final Cadastro2 owner;

	Cadastro2NextClickListener(Cadastro2 target)
	{
		owner = target;
	}

	@Override
	public void onClick(View v)
	{
		owner.goToCadastro(true);
	}
}
