/*
 * Re-evaluates the card flag each time the card number field changes. It passes the loaded payment
 * forms and the current text to CartaoActivity.updateFlag.
 */
package br.com.evridor.ereader.andr;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class FlagTextWatcher implements TextWatcher
{
	final CartaoActivity activity;
	final EditText numeroCartao;

	FlagTextWatcher( CartaoActivity cartaoActivity, EditText numeroCartao )
	{
		this.activity = cartaoActivity;
		this.numeroCartao = numeroCartao;
	}

	@Override
	public void afterTextChanged( Editable paramEditable )
	{
		try
		{
			// Empty text is skipped. Any exception from updateFlag is swallowed, so it never
			// propagates out of the text-change callback.
			if( numeroCartao.getText().toString().length() > 0 )
			{
				activity.updateFlag( activity.formas, numeroCartao.getText().toString() );
			}
		}
		catch( Exception e )
		{

		}
	}

	@Override
	public void beforeTextChanged( CharSequence paramCharSequence,
	    int paramInt1, int paramInt2, int paramInt3 )
	{

	}

	@Override
	public void onTextChanged( CharSequence paramCharSequence,
	    int paramInt1, int paramInt2, int paramInt3 )
	{

	}
}
