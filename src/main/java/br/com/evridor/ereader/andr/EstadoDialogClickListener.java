/*
 * Opens Cadastro3's estado list through exibeDialog. Any exception becomes a long toast asking the
 * user to wait for the download.
 */
package br.com.evridor.ereader.andr;

import android.view.View;
import android.widget.Toast;

class EstadoDialogClickListener implements View.OnClickListener
{
	final Cadastro3 owner;

	EstadoDialogClickListener(Cadastro3 target)
	{
		owner = target;
	}

	@Override
	public void onClick(View v)
	{
		try
		{
			owner.exibeDialog(ListType.ESTADO);
		}
		catch (Exception e)
		{
			Toast.makeText(owner, "Aguarde o download das informações ser concluído", Toast.LENGTH_LONG).show();
		}
	}
}
