/*
 * Click handler that calls Cadastro3's gotoCadastro2 without validating anything.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class GotoCadastro2ClickListener implements View.OnClickListener
{
	final Cadastro3 owner;

	GotoCadastro2ClickListener(Cadastro3 target)
	{
		owner = target;
	}

	@Override
	public void onClick(View v)
	{
		owner.gotoCadastro2();
	}
}
