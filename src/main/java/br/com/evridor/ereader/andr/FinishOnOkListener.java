/*
 * OK button of the card-load error alert. It closes the card activity held by the LoadCardsThread
 * that raised the error.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class FinishOnOkListener implements android.content.DialogInterface.OnClickListener
{
	final CardsErrorRunnable aErr;

	FinishOnOkListener( CardsErrorRunnable aErr )
	{
		this.aErr = aErr;
	}

	@Override
	public void onClick( DialogInterface paramDialogInterface,
	    int paramInt )
	{
		aErr.loadThread.activity.finish();
	}
}
