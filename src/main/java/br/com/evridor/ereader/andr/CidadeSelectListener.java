/*
 * Puts the city at the tapped position of owner.cidades on the city button and closes the city
 * dialog. The list shown must follow the order of that array.
 */
package br.com.evridor.ereader.andr;

import android.view.View;
import android.widget.AdapterView;

class CidadeSelectListener implements AdapterView.OnItemClickListener
	{
		final Cadastro3 owner;

		CidadeSelectListener(Cadastro3 target)
		{
			owner = target;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			owner.buttonCidade.setText(owner.cidades[position]);
			owner.dialogCidades.dismiss();
		}
	}
