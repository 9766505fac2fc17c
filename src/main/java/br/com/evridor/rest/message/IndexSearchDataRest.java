/*
 * Carries a library code, an item code, a version and an index-search payload, all held as
 * Strings, with setters that return this for chaining and a toString that prints all four fields.
 */
package br.com.evridor.rest.message;

import java.io.Serializable;

public class IndexSearchDataRest implements Serializable {

	/**
	 * Fixed serial version; changing it stops previously serialized instances from being read back
	 * by Java serialization.
	 */
	private static final long serialVersionUID = 1L;
	private String cdBiblioteca;
	private String codigo;
	private String indexSearchBytes;
	private String versao;

	public String getCdBiblioteca() {
		return cdBiblioteca;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getIndexSearchBytes() {
		return indexSearchBytes;
	}

	public String getVersao() {
		return versao;
	}

	public IndexSearchDataRest setCdBiblioteca(String cdBiblioteca) {
		this.cdBiblioteca = cdBiblioteca;
		return this;
	}

	public IndexSearchDataRest setCodigo(String codigo) {
		this.codigo = codigo;
		return this;
	}

	public IndexSearchDataRest setIndexSearchBytes(String indexSearchBytes) {
		this.indexSearchBytes = indexSearchBytes;
		return this;
	}

	public IndexSearchDataRest setVersao(String versao) {
		this.versao = versao;
		return this;
	}

	@Override
	public String toString() {
		// The payload is concatenated in full, so a long value makes this text equally long.
		return "IndexSearchDataRest [cdBiblioteca=" + cdBiblioteca + ", versao=" + versao + ", indexSearchBytes="
				+ indexSearchBytes + ", codigo=" + codigo + "]";
	}

}
