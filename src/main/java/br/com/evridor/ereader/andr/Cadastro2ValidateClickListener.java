/*
 * Click handler that calls goToCadastro(false) only when Cadastro2's validaDados returns true;
 * otherwise the click has no effect.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class Cadastro2ValidateClickListener implements View.OnClickListener
{
	final Cadastro2 owner;

	Cadastro2ValidateClickListener(Cadastro2 target)
	{
		owner = target;
	}

	public void onClick(View v)
	{
		if (owner.validaDados())
		{
			owner.goToCadastro(false);
		}
	}
}
