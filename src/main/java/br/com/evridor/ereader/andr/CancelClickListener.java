/*
 * Click handler for the selection menu's cancel button. It forwards to the MarkOptionsView
 * listener's cancelSelection.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class CancelClickListener implements View.OnClickListener
{
	final MarkOptionsView optionsView;

	CancelClickListener(MarkOptionsView optionsView)
	{
		this.optionsView = optionsView;
	}
	
	@Override
	public void onClick(View v)
	{
		this.optionsView.listener.cancelSelection();
	}
}
