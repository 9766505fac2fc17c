/*
 * Serializable request data for listing payment options. It carries product and structured-item id
 * arrays, an order type as an int, and a minimum and a total amount. The setters store the values
 * as given, with no validation. toString renders the array contents.
 */
package br.com.evridor.ereader.andr.entity;

import java.io.Serializable;
import java.util.Arrays;

public class ListaFormasDePagamentoDataRest implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Both id arrays are kept by reference, so later changes to the caller's array show through
	 * the getters.
	 */
	private String[] idEstruturados;
	private String[] idProdutos;
	private int tipoEncomenda;
	private double valorMinimo;
	private double valorTotal;

	public String[] getIdEstruturados() {
		return idEstruturados;
	}

	public String[] getIdProdutos() {
		return idProdutos;
	}

	public int getTipoEncomenda() {
		return tipoEncomenda;
	}

	public double getValorMinimo() {
		return valorMinimo;
	}

	public double getValorTotal() {
		return valorTotal;
	}

	public void setIdEstruturados(String[] idEstruturados) {
		this.idEstruturados = idEstruturados;
	}

	public void setIdProdutos(String[] idProdutos) {
		this.idProdutos = idProdutos;
	}

	public void setTipoEncomenda(int tipoEncomenda) {
		this.tipoEncomenda = tipoEncomenda;
	}

	public void setValorMinimo(double valorMinimo) {
		this.valorMinimo = valorMinimo;
	}

	public void setValorTotal(double valorTotal) {
		this.valorTotal = valorTotal;
	}

	@Override
	public String toString() {
		// Arrays.toString prints the array elements, or "null" for an unset array, where plain
		// concatenation would show only an identity hash. The fields print in reverse of their
		// declaration order.
		return "ListaFormasDePagamentoDataRest [valorTotal=" + valorTotal
				+ ", valorMinimo=" + valorMinimo + ", tipoEncomenda="
				+ tipoEncomenda + ", idProdutos=" + Arrays.toString(idProdutos)
				+ ", idEstruturados=" + Arrays.toString(idEstruturados) + "]";
	}

}
