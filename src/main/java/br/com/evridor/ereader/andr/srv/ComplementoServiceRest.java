/*
 * Uploads a book's reading state for the logged-in user: two XML documents built by SyncAnnotation
 * plus the number of pages read. The upload can run on the calling thread or through an AsyncTask.
 * Books whose code starts with SAMPLE-, VITRINE- or LOCAL- are skipped and only logged.
 */
package br.com.evridor.ereader.andr.srv;

import android.os.AsyncTask;
import android.util.Log;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.Bibliotecas;
import br.com.evridor.ereader.andr.entity.Complementos;
import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.entity.User;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.helper.DateHelper;
import br.com.evridor.ereader.andr.helper.JsonHelper;
import br.com.evridor.ereader.andr.helper.Network;

import java.util.ArrayList;
import java.util.List;

public class ComplementoServiceRest {

	public static final String PATH_COMPLEMENTO = "rest/biblioteca/complemento";

	/**
	 * Performs the request on the calling thread; sendComplementoAsync moves it to a background
	 * thread.
	 */
	public static void sendComplemento(LivroCliente livroCliente) {
		// Formata dados no formato esperado
		if (!livroCliente.getCd().startsWith("SAMPLE-") && !livroCliente.getCd().startsWith("VITRINE-") && !livroCliente.getCd().startsWith("LOCAL-")) {
			Complementos complementos = new Complementos();
			User user = DatabaseHelper.getInstance().shelfDao.getLoggedUser();
			complementos.setClientID(user.getClientID());
			List<Bibliotecas> bibliotecas = new ArrayList<Bibliotecas>();
			Bibliotecas bib = new Bibliotecas();
			bib.setCd(livroCliente.getCd().replace("SAMPLE-", "").replace("VITRINE-", ""));
			bib.setReduzido(livroCliente.getAcervoCd());
			bib.setIdDevice(Configuration.deviceId);
			bib.setXmlAdobe(SyncAnnotation.adobeXMLFromBook(livroCliente));
			bib.setXmlPosition(SyncAnnotation.positioneXMLFromBook(livroCliente));
			// The sync date and the last-change date are both set to the current time, formatted
			// by date2stringI18n.
			bib.setDataSincronizacao(DateHelper.date2stringI18n(new java.sql.Date(System.currentTimeMillis())));
			bib.setDataUltAlteracao(DateHelper.date2stringI18n(new java.sql.Date(System.currentTimeMillis())));
			// Pages read are sent as text, so 42 becomes "42".
			bib.setPagina(Integer.toString(livroCliente.getQtdPaginaLida()));
			bibliotecas.add(bib);
			complementos.setBibliotecas(bibliotecas);

			// Envia via servico REST
			String responseData = Network.alterData(PATH_COMPLEMENTO, "data=" + JsonHelper.toJson(complementos), "VAREJO");
			// Loga a resposta do servidor
			Log.d("DEBUG", responseData);
		} else {
			Log.d("DEBUG", "Livro eh um SAMPLE/VITRINE/LOCAL, logo nao enviar o complemento...");
		}
	}

	/**
	 * Only the first argument is sent. Any exception is printed and swallowed, so the caller never
	 * learns whether the upload failed.
	 */
	static class Execute extends AsyncTask<LivroCliente, Void, Void> {
		@Override
		protected Void doInBackground(LivroCliente... params) {
			try {
				ComplementoServiceRest.sendComplemento(params[0]);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
	}

	public static void sendComplementoAsync(LivroCliente livroCliente) {
		Log.d("DEBUG", "COMPLEMENTO");
		// Returns at once, while the upload runs on the AsyncTask background thread.
		new Execute().execute(livroCliente);
	}
}
