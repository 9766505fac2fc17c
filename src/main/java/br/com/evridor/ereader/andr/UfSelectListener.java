/*
 * Sets the estado button to the chosen UF's code. It also clears the cidade button, because a city
 * picked earlier no longer matches the new estado, and reloads the cities through carregaCidades.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class UfSelectListener implements DialogInterface.OnClickListener
{
	final Cadastro3 owner;

	UfSelectListener(Cadastro3 target)
	{
		owner = target;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		owner.buttonEstado.setText(owner.listaUf.get(which).getCodigo());
		owner.buttonCidade.setText("");
		owner.carregaCidades();
	}
}
