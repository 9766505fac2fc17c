/*
 * Bundles a total amount, a minimum amount, an order-type number and two String arrays of ids,
 * with a toString that expands both arrays element by element.
 */
package br.com.evridor.rest.message;

import java.io.Serializable;
import java.util.Arrays;

public class ListaFormasDePagamentoDataRest implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Amounts are doubles, so a value such as 0.1 is stored as a binary approximation and prints
	 * as the double's own text.
	 */
	private double valorTotal;
	private double valorMinimo;
	private int tipoEncomenda;
	/**
	 * Both arrays are stored by reference and are null until set.
	 */
	private String[] idProdutos;
	private String[] idEstruturados;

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
		// Arrays.toString prints each element, or "null" for a null array, where plain
		// concatenation would print only the array's type and hash.
		return "ListaFormasDePagamentoDataRest [valorTotal=" + valorTotal + ", valorMinimo=" + valorMinimo
				+ ", tipoEncomenda=" + tipoEncomenda + ", idProdutos=" + Arrays.toString(idProdutos)
				+ ", idEstruturados=" + Arrays.toString(idEstruturados) + "]";
	}
	
}
