/*
 * A Serializable set of a client id, a product id, a structured id string and a value, with void
 * setters and a toString that prints all four.
 */
package br.com.evridor.rest.message;

import java.io.Serializable;

public class ListaFormasDePagamentoOneClickDataRest implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Protected int fields read 0 when never set, so an unset id can't be told apart from id 0.
	 */
	protected int idCliente;
	protected int idProduto;
	protected String idEstruturado;
	protected double valor;
	
	public int getIdCliente() {
		return idCliente;
	}
	public String getIdEstruturado() {
		return idEstruturado;
	}
	public int getIdProduto() {
		return idProduto;
	}
	public double getValor() {
		return valor;
	}
	
	public void setIdCliente(int idCliente) {
		this.idCliente = idCliente;
	}
	public void setIdEstruturado(String idEstruturado) {
		this.idEstruturado = idEstruturado;
	}
	public void setIdProduto(int idProduto) {
		this.idProduto = idProduto;
	}
	public void setValor(double valor) {
		this.valor = valor;
	}
	
	@Override
	public String toString() {
		// The label in this text is ListaFormasDePagamentoOnClickDataRest, so searching logs for
		// this class's exact name will not match it.
		return "ListaFormasDePagamentoOnClickDataRest [idCliente=" + idCliente + ", idProduto=" + idProduto
				+ ", idEstruturado=" + idEstruturado + ", valor=" + valor + "]";
	}

}
