/*
 * Holds one group record as plain fields with getters and setters that return this, so a caller
 * can build an instance in one expression such as new GrupoDataRest().setCd(...).setNome(...).
 * Equality, hash code and text form are each handed to an ObjectUtil helper that receives the
 * whole object rather than a list of fields.
 */
package br.com.evridor.rest.message;

import br.com.evridor.gui.ObjectUtil;

public class GrupoDataRest {

	private GrupoBibliotecaDataRest[] bibliotecas;
	private String cd;
	private String clienteID;
	private String dataCadastro;
	private String dataUltAlteracao;
	private String nome;
	/**
	 * An int, so it reads 0 when never set.
	 */
	private int ordem;
	private String urlImagem;

	/**
	 * equals and hashCode both go through ObjectUtil's reflect helpers; change them only as a pair
	 * so that equal objects keep equal hash codes.
	 */
	@Override
	public boolean equals(Object o) {
		return ObjectUtil.reflectEquals(this, o);
	}

	public GrupoBibliotecaDataRest[] getBibliotecas() {
		return bibliotecas;
	}

	public String getCd() {
		return cd;
	}

	public String getClienteID() {
		return clienteID;
	}

	public String getDataCadastro() {
		return dataCadastro;
	}

	public String getDataUltAlteracao() {
		return dataUltAlteracao;
	}

	public String getNome() {
		return nome;
	}

	public int getOrdem() {
		return ordem;
	}

	public String getUrlImagem() {
		return urlImagem;
	}

	@Override
	public int hashCode() {
		return ObjectUtil.reflectHashCode(this);
	}

	/**
	 * The array reference is stored as given, so later changes to the caller's array show up in
	 * this object.
	 */
	public GrupoDataRest setBibliotecas(final GrupoBibliotecaDataRest[] bibliotecas) {
		this.bibliotecas = bibliotecas;
		return this;
	}

	public GrupoDataRest setCd(final String cd) {
		this.cd = cd;
		return this;
	}

	public GrupoDataRest setClienteID(final String clienteID) {
		this.clienteID = clienteID;
		return this;
	}

	public GrupoDataRest setDataCadastro(final String dataCadastro) {
		this.dataCadastro = dataCadastro;
		return this;
	}

	public GrupoDataRest setDataUltAlteracao(final String dataUltAlteracao) {
		this.dataUltAlteracao = dataUltAlteracao;
		return this;
	}

	public GrupoDataRest setNome(final String nome) {
		this.nome = nome;
		return this;
	}

	public GrupoDataRest setOrdem(final int ordem) {
		this.ordem = ordem;
		return this;
	}

	public GrupoDataRest setUrlImagem(final String urlImagem) {
		this.urlImagem = urlImagem;
		return this;
	}

	@Override
	public String toString() {
		return ObjectUtil.reflectToString(this);
	}
	
}
