/*
 * Adds one white-text RadioButton per loaded estado civil, in list order, to Cadastro2's
 * radioEstadoCivil group and records each one in listaRadios.
 */
package br.com.evridor.ereader.andr;

import android.graphics.Color;
import android.widget.RadioButton;

import br.com.evridor.ereader.andr.entity.EstadoCivil;

class RadioButtonsPopulater implements Runnable
{
	final EstadoCivilLoadTask owner;
	
	RadioButtonsPopulater(EstadoCivilLoadTask target)
	{
		owner = target;
	}
	
	public void run()
	{
		for (EstadoCivil estadoCivil : owner.owner.listaEstadoCivil)
		{
			RadioButton rbTemp = new RadioButton(owner.owner);
			rbTemp.setText(estadoCivil.getNome());
			rbTemp.setTextColor(Color.parseColor("#FFFFFF"));

			owner.owner.radioEstadoCivil.addView(rbTemp);

			// listaRadios is empty only before the first add in this loop, provided it starts
			// empty, so the first estado civil becomes the checked default.
			if (owner.owner.listaRadios.size() == 0)
			{
				owner.owner.radioEstadoCivil.check(rbTemp.getId());
			}

			owner.owner.listaRadios.add(rbTemp);
		}
	}
}
