/*
 * Posts a registration request from a Runnable. The request body is a fixed string made of data=
 * followed by a JSON user record. It goes to rest/usuariosaraiva through Network.postData with the
 * "VAREJO" argument, and the returned text is logged under the DEBUG tag. Any exception is printed
 * and logged here, and neither the result nor a failure is passed back to Cadastro1.
 */
package br.com.evridor.ereader.andr;

import android.util.Log;

import br.com.evridor.ereader.andr.helper.Network;

class CadastroPostRunnable implements Runnable
{
	final Cadastro1 owner;

	CadastroPostRunnable(Cadastro1 target)
	{
		owner = target;
	}

	public void run()
	{
		try
		{
			Log.d("DEBUG", "START CADASTRO");
			// The JSON is written by hand inside one literal and built from none of Cadastro1's
			// fields, so its escaped quotes, commas and brackets must stay balanced when it is
			// edited.
			String cadastro = "data={\"bairro\":\"teste\","
					+ "\"cep\":\"05782370\","
					+ "\"cidade\":\"AGUA VERMELHA\","
					+ "\"complemento\":\"\","
					+ "\"dataNascimento\":\"2014-05-02T00:00:00.000-0300\","
					+ "\"email\":\"user1@mail.example\","
					+ "\"endereco\":\"teste\","
					+ "\"estado\":\"SP\","
					+ "\"tipoDocumento\":\"CPF\","
					+ "\"nomeCompleto\":\"Teste\","
					+ "\"numero\":\"258\","
					+ "\"numeroDocumento\":\"90748745769\","
					+ "\"pais\":\"31\","
					+ "\"telefones\":[{\"ddd\":\"11\",\"telefone\":\"12345678\",\"tipo\":\"FIXO\"},{\"ddd\":\"11\",\"telefone\":\"123456789\",\"tipo\":\"CELULAR\"},{\"ddd\":\"12\",\"telefone\":\"123456789\",\"tipo\":\"OUTROS\"}],"
					+ "\"senha\":\"qwe\","
					+ "\"sexo\":\"Feminino\","
					+ "\"receberEmailOfertas\":false," + "\"filhos\":false}";

			String url = "rest/usuariosaraiva";
			// The reply comes back as this call's return value, so the network work happens on
			// whatever thread executes run.
			String call = Network.postData(url, cadastro, "VAREJO");
			Log.d("DEBUG", "RESULTADO: " + call);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Log.d("DEBUG", "ERRO CADASTRO");
		}
	}
}
