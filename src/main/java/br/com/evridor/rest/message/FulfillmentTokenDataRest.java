/*
 * Carries the result of a fulfillment request as plain Strings: the token, activation and
 * fulfillment codes, a download URL, a server date and a multimedia field. It is a serializable
 * value holder with no logic beyond accessors and a toString that lists every field.
 */
package br.com.evridor.rest.message;

import java.io.Serializable;

public class FulfillmentTokenDataRest implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cdAtivacao;
	private String cdFufillment;
	private String dateServer;
	private String fulfillmentToken;
	private String multimidia;
	private String urlDownload;

	public String getCdAtivacao() {
		return cdAtivacao;
	}

	public String getCdFufillment() {
		return cdFufillment;
	}

	public String getDateServer() {
		return dateServer;
	}

	public String getFulfillmentToken() {
		return fulfillmentToken;
	}

	public String getMultimidia() {
		return multimidia;
	}
	
	public String getUrlDownload() {
		return urlDownload;
	}

	
	public FulfillmentTokenDataRest setCdAtivacao(String cdAtivacao) {
		this.cdAtivacao = cdAtivacao;
		return this;
	}

	public FulfillmentTokenDataRest setCdFufillment(String cdFufillment) {
		this.cdFufillment = cdFufillment;
		return this;
	}

	public FulfillmentTokenDataRest setDateServer(String dateServer) {
		this.dateServer = dateServer;
		return this;
	}

	/**
	 * Returns void, unlike the setters around it, so setFulfillmentToken and setMultimidia cannot
	 * sit inside a chain and must be called as separate statements.
	 */
	public void setFulfillmentToken(String fulfillmentToken) {
		this.fulfillmentToken = fulfillmentToken;
	}

	public void setMultimidia(String multimidia) {
		this.multimidia = multimidia;
	}
	
	public FulfillmentTokenDataRest setUrlDownload(String urlDownload) {
		this.urlDownload = urlDownload;
		return this;
	}

	/**
	 * Lists the token first and dateServer last, not in the order the fields are declared.
	 */
	@Override
	public String toString() {
		return "FulfillmentTokenDataRest [" +
				"fulfillmentToken=" + fulfillmentToken + 
				", multimidia=" + multimidia + 
				", cdFufillment=" + cdFufillment + 
				", cdAtivacao=" + cdAtivacao + 
				", urlDownload=" + urlDownload + 
				", dateServer=" + dateServer + "]";
	}


}
