/*
 * Fetches a client's library groups by posting a hand-built JSON object that holds the client ID,
 * then parses the reply as an array of GrupoDataRest. A warning validation code becomes
 * ProtocolException, and every other failure becomes LoginException with the original as cause.
 */
package br.com.evridor.ereader.andr.srv;

import br.com.evridor.exception.ProtocolException;
import br.com.evridor.ereader.andr.exception.LoginException;
import br.com.evridor.ereader.andr.exception.ValidationException;
import br.com.evridor.ereader.andr.helper.JsonHelper;
import br.com.evridor.ereader.andr.helper.Network;
import br.com.evridor.ereader.andr.helper.Network.NetworkRequest;
import br.com.evridor.rest.message.GrupoDataRest;

import java.util.zip.DataFormatException;

public class GrupoBibliotecaServiceRest {

	public static final String PATH = "rest/grupo";
	
	public static final GrupoDataRest[] getGrupoBibliotecas(String clientID) throws ProtocolException, LoginException {
		// A null ID, or one shorter than three characters such as "ab", fails fast with an
		// unchecked IllegalArgumentException before any request is made.
		if (clientID == null || clientID.length() < 3) {
			throw new IllegalArgumentException("clientID is invalid! clientId: " + clientID);
		} else {
			GrupoDataRest[] grupos;

			try {
				// Escapa aspas e barras para manter o JSON valido
				String str = "{\"value\":\"" + clientID.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
				
				String res = Network.alterData(PATH, str, "VAREJO", NetworkRequest.Old);
				
				grupos = (GrupoDataRest[]) JsonHelper.fromJson(res, GrupoDataRest[].class);
				
			} catch (ValidationException e) {
				if (e.getMessage().startsWith("E_SDS_MESSAGE_WARNING")) {
					throw new ProtocolException(e.getMessage().substring(e.getMessage().indexOf("|") + 1), e);
				}
				throw new LoginException(e);
			} catch (DataFormatException e) {
				throw new LoginException(e);
			} catch (Exception e) {
				throw new LoginException(e);
			}

			return grupos;
		}
	}

	/**
	 * GRP is a non-static inner class, so creating one needs an enclosing
	 * GrupoBibliotecaServiceRest instance. Its setter returns this for chaining.
	 */
	public class GRP {

		private String value;

		public String getValue() {
			return value;
		}

		public GRP setValue(String value) {
			this.value = value;
			return this;
		}
	}
	
}
