/*
 * Finalizes a fulfillment by posting the client ID and the library loan code. It logs the raw
 * response text and returns it. A warning validation code becomes ProtocolException, any other
 * validation code becomes LicensingException, and every other failure becomes LoginException.
 */
package br.com.evridor.ereader.andr.srv;

import android.util.Log;

import br.com.evridor.exception.LicensingException;
import br.com.evridor.exception.ProtocolException;
import br.com.evridor.ereader.andr.exception.LoginException;
import br.com.evridor.ereader.andr.exception.ValidationException;
import br.com.evridor.ereader.andr.helper.JsonHelper;
import br.com.evridor.ereader.andr.helper.Network;
import br.com.evridor.ereader.andr.helper.Network.NetworkRequest;
import br.com.evridor.rest.message.FulfillmentTokenDataRest;

import lombok.SneakyThrows;

public class FulfillmentFinalizeServiceRest {
	public static final String PATH = "rest/fulfillmenttoken/finaliza";
	
	@SneakyThrows
	public static String getFulfillmentTokenFinalize(String clientID, String codEmprestimoBiblioteca, String dbSchemaName) {
		String responseData;
		
		try {
			FulfillmentTokenDataRest ft = new FulfillmentTokenDataRest();
			// clientID goes into the CdFufillment field and the loan code into CdAtivacao.
			ft
				.setCdFufillment(clientID)
				.setCdAtivacao(codEmprestimoBiblioteca);
			responseData = Network.alterData(PATH, JsonHelper.toJson(ft), dbSchemaName, NetworkRequest.Old);
		} catch (ValidationException e) {
			if (e.getMessage().startsWith("E_SDS_MESSAGE_WARNING")) {
				throw new ProtocolException(e.getMessage().substring(e.getMessage().indexOf("|") + 1), e);
			}
			throw new LicensingException(e.getMessage().substring(e.getMessage().indexOf("|") + 1), e);
		} catch (Exception e) {
			throw new LoginException(e);
		}

		Log.i("FINALIZE", "" + responseData);

		return responseData;
	}

}
