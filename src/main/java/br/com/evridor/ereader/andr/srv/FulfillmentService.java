/*
 * Fetches a fulfillment token as raw text with a GET to PATH plus the book ID, so 42 gives
 * rest/fulfillmenttoken/42.
 */
package br.com.evridor.ereader.andr.srv;

import br.com.evridor.ereader.andr.helper.Network;

public class FulfillmentService {

	private static final String PATH = "rest/fulfillmenttoken/";

	public static String getFulfillmentToken(int bookId) {
		// Request valores do servidor
		String responseData = Network.getData(PATH + bookId, "VAREJO");
		return responseData;
		
	}

}
