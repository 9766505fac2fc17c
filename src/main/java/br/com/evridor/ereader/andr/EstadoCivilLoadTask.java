/*
 * Loads the estado civil list for Cadastro2. onPreExecute shows a spinner dialog. doInBackground
 * stores the service result directly in owner.listaEstadoCivil and reports success only when it is
 * non-null and no exception occurred. onPostExecute closes the spinner and then either builds the
 * radio buttons or shows the retry dialog.
 */
package br.com.evridor.ereader.andr;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import br.com.evridor.ereader.andr.srv.CadastroSaraivaServiceRest;

class EstadoCivilLoadTask extends AsyncTask<Void, Void, Boolean>
{
	ProgressDialog progressDialog;
	final Cadastro2 owner;

	EstadoCivilLoadTask(Cadastro2 target)
	{
		owner = target;
	}

	@Override
	protected Boolean doInBackground(Void... param)
	{
		Boolean res = false;
		try
		{
			owner.listaEstadoCivil = CadastroSaraivaServiceRest.getEstadosCivis();

			if (owner.listaEstadoCivil == null)
			{
				res = false;
			}
			else
			{
				res = true;
			}
		}
		catch (Exception e)
		{
			res = false;
			e.printStackTrace();
		}
		return res;
	}

	protected void onPostExecute(Boolean resultado)
	{
		super.onPostExecute(resultado);
		// progressDialog is set in onPreExecute, which AsyncTask runs before this method.
		progressDialog.dismiss();
		
		if (resultado)
		{
			// onPostExecute already runs on the UI thread, so runOnUiThread executes the runnable
			// at once.
			owner.runOnUiThread(new RadioButtonsPopulater(this));
		}
		else
		{
			owner.runOnUiThread(new EstadoCivilErrorRunnable(this));
		}
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();

		progressDialog = ProgressDialog.show(owner.context, null, "Carregando informações...");
	}
}
