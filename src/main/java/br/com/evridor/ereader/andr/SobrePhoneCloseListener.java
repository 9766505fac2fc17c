/*
 * Click handler that closes the SobrePhone activity by calling finish.
 */
package br.com.evridor.ereader.andr;

import android.view.View;

class SobrePhoneCloseListener
	implements android.view.View.OnClickListener
{

	final SobrePhone sobrephone;

	SobrePhoneCloseListener(SobrePhone sobrephone1)
	{
		super();
		this.sobrephone = sobrephone1;
	}

	public void onClick(View view)
	{
		this.sobrephone.finish();
	}
}
