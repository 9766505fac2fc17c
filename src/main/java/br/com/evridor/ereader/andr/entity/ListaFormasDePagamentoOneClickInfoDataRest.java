package br.com.evridor.ereader.andr.entity;

import java.io.Serializable;

/**
 * Reply of rest/listaFormasDePagamento/oneclick: the card saved for one-click purchases, as shown
 * to the customer (masked number and expiry).
 */
public class ListaFormasDePagamentoOneClickInfoDataRest implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cardNumber;
	private String expirationMonth;
	private String expirationYear;

	public String getCardNumber() {
		return cardNumber;
	}

	public String getExpirationMonth() {
		return expirationMonth;
	}

	public String getExpirationYear() {
		return expirationYear;
	}
}
