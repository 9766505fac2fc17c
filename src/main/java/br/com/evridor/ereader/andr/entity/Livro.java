/*
 * Serializable base description of a book: authors, format, language, full title, first author,
 * product id, page count, synopsis, DRM type and two type codes, and a uuid. Its fields are
 * protected, so LivroCliente reads formato, nomeExtenso, tipoDRM and tipoLivroSigla directly.
 * toString lists every field.
 */
package br.com.evridor.ereader.andr.entity;

import java.io.Serializable;
import java.util.Arrays;

public class Livro implements Serializable {
	
	private static final long serialVersionUID = 1L;

	/**
	 * The array is stored and returned by reference with no copy, so edits by the caller change
	 * this book.
	 */
	protected Autor[] autores;
	
	protected String formato;
			
	protected String idioma;

	protected String nomeExtenso;
	
	/**
	 * Held separately from autores. Nothing here derives one from the other, so the two can
	 * disagree unless callers keep them in step.
	 */
	protected String primeiroAutor;
	
	/**
	 * An int that is 0 until set, which can't be told apart from an explicit id of 0.
	 */
	protected int produtoId;
	
	/**
	 * Page count, also 0 when unset.
	 */
	protected int qtdPagina;
	
	protected String sinopse;
	
	protected String tipoAcaoSigla;
	
	protected String tipoDRM;

	protected String tipoLivroSigla;
	
	protected String uuid;
	
	
	public Livro() {
				
	}

	public Autor[] getAutores() {
		return autores;
	}

	public String getFormato() {
		return formato;
	}

	public String getIdioma() {
		return idioma;
	}

	public String getNomeExtenso() {
		return nomeExtenso;
	}

	public String getPrimeiroAutor() {
		return primeiroAutor;
	}

	public int getProdutoId() {
		return produtoId;
	}

	public int getQtdPagina() {
		return qtdPagina;
	}

	public String getSinopse() {
		return sinopse;
	}

	public String getTipoAcaoSigla() {
		return tipoAcaoSigla;
	}

	public String getTipoDRM() {
		return tipoDRM;
	}

	public String getTipoLivroSigla() {
		return tipoLivroSigla;
	}

	public String getUuid() {
		return uuid;
	}

	public void setAutores(Autor[] autores) {
		this.autores = autores;
	}

	public void setFormato(String formato) {
		this.formato = formato;
	}

	public void setIdioma(String idioma) {
		this.idioma = idioma;
	}

	public void setNomeExtenso(String nomeExtenso) {
		this.nomeExtenso = nomeExtenso;
	}

	public void setPrimeiroAutor(String primeiroAutor) {
		this.primeiroAutor = primeiroAutor;
	}

	public void setProdutoId(int produtoId) {
		this.produtoId = produtoId;
	}

	public void setQtdPagina(int qtdPagina) {
		this.qtdPagina = qtdPagina;
	}

	public void setSinopse(String sinopse) {
		this.sinopse = sinopse;
	}

	public void setTipoAcaoSigla(String tipoAcaoSigla) {
		this.tipoAcaoSigla = tipoAcaoSigla;
	}

	public void setTipoDRM(String tipoDRM) {
		this.tipoDRM = tipoDRM;
	}

	public void setTipoLivroSigla(String tipoLivroSigla) {
		this.tipoLivroSigla = tipoLivroSigla;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	/**
	 * Arrays.toString prints each author through that element's own toString, and prints "null"
	 * when autores is unset.
	 */
	@Override
	public String toString() {
		return "Livro [autores=" + Arrays.toString(autores) + ", formato="
				+ formato + ", idioma=" + idioma + ", nomeExtenso="
				+ nomeExtenso + ", primeiroAutor=" + primeiroAutor
				+ ", produtoId=" + produtoId + ", qtdPagina=" + qtdPagina
				+ ", sinopse=" + sinopse + ", tipoAcaoSigla=" + tipoAcaoSigla
				+ ", tipoDRM=" + tipoDRM + ", tipoLivroSigla=" + tipoLivroSigla
				+ ", uuid=" + uuid + "]";
	}

}
