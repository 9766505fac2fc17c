/*
 * Sets the país button to the name at the chosen index of owner.listaPais, so the dialog's items
 * must be in listaPais order.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class PaisSelectListener implements DialogInterface.OnClickListener
	{
		final Cadastro3 owner;

		PaisSelectListener(Cadastro3 target)
		{
			owner = target;
		}

		@Override
		public void onClick(DialogInterface dialog, int which)
		{
			owner.buttonPais.setText(owner.listaPais.get(which).getNome());
		}
	}
