/*
 * Fetches the país list and then the UF list into Cadastro3 on the calling thread. If either call
 * throws, the error dialog is posted to the UI thread, and a list fetched before the failure stays
 * set.
 */
package br.com.evridor.ereader.andr;

import br.com.evridor.ereader.andr.srv.CadastroSaraivaServiceRest;

class PaisUfLoadRunnable implements Runnable
{
	final Cadastro3 owner;

	PaisUfLoadRunnable(Cadastro3 target)
	{
		owner = target;
	}

	public void run()
	{
		try
		{
			owner.listaPais = CadastroSaraivaServiceRest.getPaises();
			owner.listaUf = CadastroSaraivaServiceRest.getUnidadesFederacao();
		}
		catch (Exception e)
		{
			owner.runOnUiThread(new PaisUfErrorRunnable(this));
		}
	}
}
