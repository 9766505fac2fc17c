/*
 * Copies the year, zero-based month and day picked in the date dialog into the Cadastro2 fields,
 * then asks Cadastro2 to refresh its display.
 */
package br.com.evridor.ereader.andr;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class Cadastro2DateSetListener implements DatePickerDialog.OnDateSetListener
{
	final Cadastro2 owner;

	Cadastro2DateSetListener(Cadastro2 target)
	{
		owner = target;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
	{
		owner.mYear = year;
		owner.mMonth = monthOfYear;
		owner.mDay = dayOfMonth;

		owner.updateDisplay();
	}
}
