/*
 * Serializable request holding two String ID arrays and an int pacId, with plain getters and void
 * setters.
 */
package br.com.evridor.rest.message;

import java.io.Serializable;

public class ConsultaEstoquePrecoDataRest implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Arrays are stored and returned by reference, so changes to a passed-in array show through
	 * the getters.
	 */
	private String[] idEstruturados;

	private String[] idProdutos;

	protected int pacId;

	public String[] getIdEstruturados() {
		return idEstruturados;
	}

	public String[] getIdProdutos() {
		return idProdutos;
	}

	public int getPacId() {
		return pacId;
	}

	public void setIdEstruturados(String[] idEstruturados) {
		this.idEstruturados = idEstruturados;
	}

	public void setIdProdutos(String[] idProdutos) {
		this.idProdutos = idProdutos;
	}

	public void setPacId(int pacId) {
		this.pacId = pacId;
	}
}
