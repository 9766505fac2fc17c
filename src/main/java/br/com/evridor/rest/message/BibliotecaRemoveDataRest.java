/*
 * Pairs cdBiblioteca with a clientID, both set through setters that return this, so a removal
 * payload can be built in one chained expression.
 */
package br.com.evridor.rest.message;

public class BibliotecaRemoveDataRest {

	private String cdBiblioteca;

	private String clientID;

	public String getCdBiblioteca() {
		return cdBiblioteca;
	}

	public String getClientID() {
		return clientID;
	}

	public BibliotecaRemoveDataRest setCdBiblioteca(String cdBiblioteca) {
		this.cdBiblioteca = cdBiblioteca;

		return this;
	}

	public BibliotecaRemoveDataRest setClientID(String clientID) {
		this.clientID = clientID;

		return this;
	}
}
