/*
 * When its button becomes checked, this clears Cadastro2's document number field and limits input
 * to 14 characters. setFilters replaces the earlier filter, such as the 11-character one.
 * Unchecking does nothing.
 */
package br.com.evridor.ereader.andr;

import android.text.InputFilter;
import android.widget.CompoundButton;

class DocTypeCnpjCheckListener implements CompoundButton.OnCheckedChangeListener
{
	final Cadastro2 owner;
	
	DocTypeCnpjCheckListener(Cadastro2 target)
	{
		owner = target;
	}
	
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if (isChecked)
		{
			owner.editNumDoc.getText().clear();
			owner.editNumDoc.setFilters(new InputFilter[]
			{ new InputFilter.LengthFilter(14) });
		}
	}
}
