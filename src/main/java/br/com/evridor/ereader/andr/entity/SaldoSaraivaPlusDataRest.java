/*
 * Serializable request data for a points balance: an int client id and a reference amount.
 */
package br.com.evridor.ereader.andr.entity;

import java.io.Serializable;

public class SaldoSaraivaPlusDataRest implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private int idClient;
	private double valorRef;

	public SaldoSaraivaPlusDataRest() {
	}

	public int getIdClient() {
		return idClient;
	}

	public double getValorRef() {
		return valorRef;
	}

	public void setIdClient(int idClient) {
		this.idClient = idClient;
	}

	public void setValorRef(double valorRef) {
		this.valorRef = valorRef;
	}

	/**
	 * Both fields are primitives, so unset values print as 0 and 0.0 rather than null.
	 */
	@Override
	public String toString() {
		return "SaldoSaraivaPlusDataRest [idClient=" + idClient
				+ ", valorRef=" + valorRef + "]";
	}
	
}
