/*
 * Submit button of the card form. It holds the form's input views for PaymentThread and validates
 * the data through CartaoActivity.validaDados. A null result means the data is valid and the
 * payment starts. Any non-null string becomes the message of a cancelable alert.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

class SubmitClickListener implements View.OnClickListener
{
	final CartaoActivity activity;
	final EditText numeroCartao;
	final EditText nome;
	final EditText vencimento;
	final EditText cvc2;
	final EditText cpfCnpj;
	final CheckBox salvarCartao;

	SubmitClickListener( CartaoActivity cartaoActivity, EditText numeroCartao, EditText nome, EditText vencimento,
	    EditText cvc2, EditText cpfCnpj, CheckBox salvarCartao )
	{
		this.activity = cartaoActivity;
		this.numeroCartao = numeroCartao;
		this.nome = nome;
		this.vencimento = vencimento;
		this.cvc2 = cvc2;
		this.cpfCnpj = cpfCnpj;
		this.salvarCartao = salvarCartao;
	}

	@Override
	public void onClick( View paramView )
	{
		String error = activity.validaDados();

		if( error == null )
		{

			// Exceptions while showing the dialog or starting the thread are printed and
			// swallowed.
			try
			{
				ProgressDialog dialog = new ProgressDialog( activity );
				dialog.setProgressStyle( ProgressDialog.STYLE_SPINNER );
				dialog.setMessage( "Aguarde..." );
				// Not cancelable, so the spinner stays up while the payment runs; PaymentThread
				// hides it when done.
				dialog.setCancelable( false );
				dialog.show();

				Thread purchaseThread = new PaymentThread( this, dialog );
				purchaseThread.start();
			}
			catch( IllegalArgumentException e )
			{
				e.printStackTrace();
			}
			catch( Exception e )
			{
				e.printStackTrace();
			}
		}
		else
		{
			AlertDialog.Builder builder = new AlertDialog.Builder( activity );
			builder.setMessage( error );
			builder.setTitle( "" );
			builder.setPositiveButton( "OK", null );
			builder.setCancelable( true );
			builder.create().show();
		}
	}
}
