/*
 * Submits the card form's payment off the UI thread. It reads the fields held by
 * SubmitClickListener and calls CartaoActivity.compra with the store credentials. On success it
 * sets result 5 and finishes the activity; a failure posts PaymentErrorRunnable instead. In both
 * cases the progress dialog is hidden afterwards, and a success also posts FinishRunnable.
 */
package br.com.evridor.ereader.andr;

import android.app.ProgressDialog;

import br.com.evridor.ereader.andr.helper.Configuration;

class PaymentThread extends Thread
{
	final ProgressDialog progressDialog;
	final SubmitClickListener clickListener;

	PaymentThread( SubmitClickListener submitClickListener, ProgressDialog progressDialog )
	{
		clickListener = submitClickListener;
		this.progressDialog = progressDialog;
	}

	@Override
	public void run()
	{
		// Stays false unless compra returns normally, and decides whether FinishRunnable is
		// posted.
		boolean succ = false;

		try
		{
			clickListener.activity.compra( Configuration.storeLogin, Configuration.storePassword,
			    clickListener.numeroCartao.getText().toString(), clickListener.nome
			        .getText().toString(),
			    clickListener.vencimento.getText().toString(), clickListener.cvc2.getText().toString(),
			    clickListener.cpfCnpj.getText().toString(), clickListener.salvarCartao.isChecked() );
			succ = true;
			clickListener.activity.setResult( 5 );
			clickListener.activity.finish();
		}
		catch( IllegalArgumentException e )
		{
			e.printStackTrace();
			clickListener.activity.runOnUiThread( new PaymentErrorRunnable( this, e ) );
		}
		catch( Exception e )
		{
			e.printStackTrace();

			clickListener.activity.runOnUiThread( new PaymentErrorRunnable( this, e ) );

		}

		clickListener.activity.runOnUiThread( new DismissProgressRunnable( this ) );

		if( succ )
		{
			clickListener.activity.runOnUiThread( new FinishRunnable( this ) );
		}
	}
}
