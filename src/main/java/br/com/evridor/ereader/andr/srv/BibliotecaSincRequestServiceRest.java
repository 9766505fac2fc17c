/*
 * Fetches the client's library sync records from the server and turns each one into a
 * BookSyncData. The request JSON carries the client ID and an optional last-sync date. The
 * response arrives compressed and is inflated before it is parsed, and each server record is then
 * copied field by field. Validation errors are split by their code prefix, and every other failure
 * is wrapped as a LoginException.
 */
package br.com.evridor.ereader.andr.srv;

import android.util.Log;

import br.com.evridor.exception.ProtocolException;
import br.com.evridor.ereader.andr.exception.LoginException;
import br.com.evridor.ereader.andr.exception.ValidationException;
import br.com.evridor.ereader.andr.helper.DateHelper;
import br.com.evridor.ereader.andr.helper.JsonHelper;
import br.com.evridor.ereader.andr.helper.Network;
import br.com.evridor.ereader.sync.BookSyncData;
import br.com.evridor.ereader.codec.EncodingUtils;
import br.com.evridor.rest.message.BibliotecaSincDataRest;
import br.com.evridor.rest.message.SincDataRest;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BibliotecaSincRequestServiceRest {

	public static final String PATH = "rest/biblioteca/synchronize";

	/**
	 * Busca a biblioteca do cliente a partir da data da ultima sincronizacao.
	 */
	public static List<BookSyncData> getBibliotecaCompl(String clientID, Date dataUltimaSincronizacao) throws Exception {

		List<BookSyncData> arrayList = new ArrayList<BookSyncData>();

		try {
			// A null date leaves dataSinc null. Otherwise the date is formatted with
			// date2stringNew, which pairs with the string2dateNew calls that parse the dates
			// coming back.
			String jsonParamString = JsonHelper.toJson(new SincDataRest().setClientID(clientID)
					.setDataSinc(dataUltimaSincronizacao == null ? null : DateHelper.date2stringNew(dataUltimaSincronizacao)));

			String responseRest = Network.alterData(PATH, jsonParamString, "VAREJO");
			
			Log.i("SEND:", ""+jsonParamString);
			
			// The response text is converted to bytes, inflated, and rebuilt as a String using the
			// platform default charset.
			String responseRestDescompactado = new String(EncodingUtils.inflate(EncodingUtils.toBytes(responseRest)));
			
			Log.i("LIB:", ""+responseRestDescompactado);
			
			Object[] bibliotecas = (Object[]) JsonHelper.fromJson(responseRestDescompactado, BibliotecaSincDataRest[].class);

			
			for (Object o : bibliotecas) {
				BibliotecaSincDataRest restBook = (BibliotecaSincDataRest) o;
				arrayList.add(new BookSyncData()
					.setSyncDate(DateHelper.string2dateNew(restBook.getDataSincronizacao()))
					.setLastModifiedDate(DateHelper.string2dateNew(restBook.getDataUltAlteracao()))
					.setDeviceId(restBook.getIdDevice())
					.setBookId(restBook.getCd())
					.setVersion(restBook.getPagina())
					.setXmlInfo(restBook.getXmlInfo()));
			}
		} catch (ValidationException e) {
			// Messages look like CODE|text, and only the part after the first | is kept, so
			// "E_SDS_MESSAGE_WARNING|Try later" becomes "Try later". Exceptions thrown inside this
			// block are not caught by the catch (Exception) below.
			if (e.getMessage().startsWith("E_SDS_MESSAGE_WARNING")) {
				throw new ProtocolException(e.getMessage().substring(e.getMessage().indexOf("|") + 1), e);
			}
			throw new Exception(e.getMessage().substring(e.getMessage().indexOf("|") + 1), e);
		} catch (Exception e) {
			throw new LoginException(e);
		} 

		return arrayList;
	}
}
