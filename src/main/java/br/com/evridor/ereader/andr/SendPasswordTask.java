package br.com.evridor.ereader.andr;

import android.app.ProgressDialog;
import android.os.AsyncTask;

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
		String returnMessage = "Exception";

		
		try 
		{
			String httpMessage = 
					String.format("http://www.bookstore.example/central/central.dll/enviasenha?TXT_VERIFICA=&HD_VERIFICA=&MOBILE=S&TXT_EMAIL=%s", 
						URLEncoder.encode(screen.emailField.getText().toString(), "UTF-8"));
	
			c.b.c.i response = c.b.h.b(httpMessage).a();
	
			if ( (response != null) && 
					(response.r("mobile_msg02") != null) && 
					(response.r("mobile_msg02").b(0) != null))
				returnMessage = response.r(
						"mobile_msg02").b(0).E();

		}
		catch (Exception ex){}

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
