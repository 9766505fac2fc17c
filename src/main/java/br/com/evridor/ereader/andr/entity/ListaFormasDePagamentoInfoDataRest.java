/*
 * Serializable wrapper around an array of payment options.
 */
package br.com.evridor.ereader.andr.entity;

import java.io.Serializable;

import br.com.evridor.rest.message.ListaFormasDePagamentoInfoDataRest.FormasPagamento;

public class ListaFormasDePagamentoInfoDataRest implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * The element type is the nested FormasPagamento imported from another package's class of the
	 * same simple name. Only that nested type is imported, so it does not clash with this class's
	 * name.
	 */
	private FormasPagamento[] formasPagamento;

	public FormasPagamento[] getFormasPagamento() {
		return formasPagamento;
	}

	public void setFormasPagamento(FormasPagamento[] formasPagamento) {
		this.formasPagamento = formasPagamento;
	}
	
}
