/*
 * Carries a client id and a bibl ID in a simple holder whose setters return this for chaining and
 * whose toString prints both fields.
 */
package br.com.evridor.rest.message;

public class FulfillmentServiceDataRest {

	private String biblID;
	private String clientId;	
	
	public String getBiblID() {
		return biblID;
	}

	public String getClientId() {
		return clientId;
	}
	
	public FulfillmentServiceDataRest setBiblID(String biblID) {
		this.biblID = biblID;
		return this;
	}

	public FulfillmentServiceDataRest setClientId(String clientId) {
		this.clientId = clientId;
		return this;
	}

	@Override
	public String toString() {
		return "FulfillmentServiceDataRest [biblID=" + biblID + ", clientId="
				+ clientId + "]";
	}

	
}
