/*
 * Requests a password e-mail for the address in the screen's email field on a background thread
 * and reports the outcome in a dialog. onPreExecute shows a progress dialog. doInBackground
 * fetches the page and takes the text of its first mobile_msg02 element. onPostExecute shows a
 * connection error, a success dialog that finishes the activity on Ok, or the server text as it
 * is, then dismisses the progress dialog.
 */
package br.com.evridor.ereader.andr;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import br.com.beldelix.DialogUtils;

import java.net.URLEncoder;

class SendPasswordTask extends AsyncTask<Void, Void, String>
{
	ProgressDialog progressDialog;
	final EsqueciSenha screen;

	SendPasswordTask(EsqueciSenha screen)
	{
		this.screen = screen;
	}

	protected String fetchPasswordMessage(Void... params)
	{
		// The sentinel Exception is returned on any failure and also when the page has no
		// mobile_msg02 element, so both cases show the connection error.
		String returnMessage = "Exception";

		
		try 
		{
			String httpMessage = 
					String.format("http://www.bookstore.example/central/central.dll/enviasenha?TXT_VERIFICA=&HD_VERIFICA=&MOBILE=S&TXT_EMAIL=%s", 
						URLEncoder.encode(screen.emailField.getText().toString(), "UTF-8"));
	
			org.jsoup.nodes.Document response = org.jsoup.Jsoup.connect(httpMessage).get();
	
			if ( (response != null) && 
					(response.getElementsByClass("mobile_msg02") != null) && 
					!response.getElementsByClass("mobile_msg02").isEmpty())
				returnMessage = response.getElementsByClass(
						"mobile_msg02").get(0).text();

		}
		catch (Exception ex)
		{
			Log.e("SendPasswordTask", "Falha ao enviar senha", ex);
		}

		return returnMessage;
	}

	protected void showResult(String result)
	{
		super.onPostExecute(result);
		
		if (result.equals("Exception"))
		{
			DialogUtils.showIconMessage(screen.context,
					"Erro ao tentar acessar o servidor, favor verifique sua conexão com a internet e tente novamente!",
					"Erro",
					android.R.drawable.ic_dialog_alert);
		}
		else
		{
			// Success is detected by the server text containing sucesso in any letter case.
			if (result.toLowerCase().contains("sucesso"))
			{
				DialogUtils.createIconDialog(screen.context,
						result,
						"Sucesso",
						0).setNeutralButton("Ok",
								new SendPasswordDialogListener(this)
								).show();
			}
			else
			{
				DialogUtils.showTitledMessage(screen.context,
						result,
						"Esqueci minha senha");
			}
		}
		
		// progressDialog is set in onPreExecute, so showResult relies on that having run first.
		progressDialog.dismiss();
	}

	@Override
	protected String doInBackground(Void... params)
	{
		return fetchPasswordMessage(params);
	}
	
	@Override
	protected void onPostExecute(String result)
	{
		showResult(result);
	}
	
	@Override
	protected void onPreExecute() 
	{
		super.onPreExecute();

		progressDialog = ProgressDialog.show(screen.context,
				null,
				"Enviando ao servidor...");
	}

}
