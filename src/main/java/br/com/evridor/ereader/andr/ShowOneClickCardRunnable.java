/*
 * Fills the one-click screen on the UI thread with the saved card's number and expiry from the
 * loaded payment-form reply, then closes the loading dialog.
 */
package br.com.evridor.ereader.andr;

import android.widget.TextView;

class ShowOneClickCardRunnable implements Runnable
{
	final LoadOneClickCardThread loadThread;

	ShowOneClickCardRunnable( LoadOneClickCardThread loadThread )
	{
		this.loadThread = loadThread;
	}

	@Override
	public void run()
	{

		TextView finalCartao = (TextView) loadThread.activity.findViewById( R.id.finalCartao );
		TextView vencimento = (TextView) loadThread.activity.findViewById( R.id.vencimento );

		finalCartao.setText( loadThread.activity.listaFormasDePagamentoOneClickInfoDataRest.getCardNumber() );
		// Expiry reads month/year; for example, month 07 and year 25 give "07/25".
		vencimento.setText( loadThread.activity.listaFormasDePagamentoOneClickInfoDataRest.getExpirationMonth() + "/"
		    + loadThread.activity.listaFormasDePagamentoOneClickInfoDataRest.getExpirationYear() );

		// Closed last, so the dialog stays up until both fields are set.
		loadThread.progressDialog.dismiss();
	}
}
