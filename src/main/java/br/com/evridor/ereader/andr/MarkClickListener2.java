/*
 * Click handler for the selection menu's mark button. It asks the listener to create a highlight
 * with an empty color and label.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class MarkClickListener2 implements View.OnClickListener
{
	final MarkOptionsView optionsView;

	MarkClickListener2(MarkOptionsView optionsView)
	{
		this.optionsView = optionsView;
	}

	@Override
	public void onClick(View v)
	{
		this.optionsView.listener.createHighlight("", "");
	}
}
