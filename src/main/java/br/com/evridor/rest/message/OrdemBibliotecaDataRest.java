/*
 * Holds a library code, a message, an order and a situation, and its setters check their input
 * before storing it: the two Strings through Validate.requireNotBlank and the two Integers through
 * Validate.requireNonNegative. Setters return this for chaining. Equality, hashing and text form
 * go through ObjectUtil reflect helpers that receive the whole object.
 */
package br.com.evridor.rest.message;

import br.com.evridor.gui.ObjectUtil;
import br.com.evridor.gui.Validate;

public class OrdemBibliotecaDataRest {
	
	private String cdBiblioteca;
	private String mensagem;
	/**
	 * Integer rather than int, so a value that was never set stays null instead of 0.
	 */
	private Integer ordem;
	private Integer situacao;
	
	@Override
	public boolean equals(Object o) {
		return ObjectUtil.reflectEquals(this, o);
	}
	
	public String getCdBiblioteca() {
		return cdBiblioteca;
	}
	
	public String getMensagem() {
		return mensagem;
	}
	
	public Integer getOrdem() {
		return ordem;
	}
	
	public Integer getSituacao() {
		return situacao;
	}
	
	@Override
	public int hashCode() {
		return ObjectUtil.reflectHashCode(this);
	}
	
	public OrdemBibliotecaDataRest setCdBiblioteca(final String cdBiblioteca) {
		// The check comes before the assignment, so if it throws, the field keeps its earlier
		// value.
		Validate.requireNotBlank(cdBiblioteca);
		this.cdBiblioteca = cdBiblioteca;
		return this;
	}
	
	public OrdemBibliotecaDataRest setMensagem(final String mensagem) {
		Validate.requireNotBlank(mensagem);
		this.mensagem = mensagem;
		return this;
	}
	
	public OrdemBibliotecaDataRest setOrdem(final Integer ordem) {
		// As with the string setters, validation runs first, so a rejected value never reaches the
		// field.
		Validate.requireNonNegative(ordem);
		this.ordem = ordem;
		return this;
	}
	
	public OrdemBibliotecaDataRest setSituacao(final Integer situacao) {
		Validate.requireNonNegative(situacao);
		this.situacao = situacao;
		return this;
	}

	@Override
	public String toString() {
		return ObjectUtil.reflectToString(this);
	}

}
