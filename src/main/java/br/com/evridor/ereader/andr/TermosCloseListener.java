/*
 * Click handler that closes the Termos activity by calling finish.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class TermosCloseListener implements View.OnClickListener
	
{

	final Termos termsActivity;

	TermosCloseListener(Termos termos)
	{
		super();
		termsActivity = termos;
	}

	@Override
	public void onClick(View view)
	{
		termsActivity.finish();
	}

}
