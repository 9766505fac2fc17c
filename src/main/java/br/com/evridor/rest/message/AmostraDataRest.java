/*
 * Holds the fields autor, cd, formato, sinopse, titulo, urlCapa and urlDownload, built through
 * setters that each return this so values can be chained.
 */
package br.com.evridor.rest.message;

public class AmostraDataRest {

	/**
	 * No field is validated; the two URL fields are plain Strings, so malformed addresses pass
	 * through unchanged.
	 */
	private String autor;
	private String cd;
	private String formato;
	private String sinopse;
	private String titulo;
	private String urlCapa;
	private String urlDownload;

	public String getAutor() {
		return this.autor;
	}

	public String getCd() {
		return this.cd;
	}

	public String getFormato() {
		return this.formato;
	}

	public String getSinopse() {
		return this.sinopse;
	}

	public String getTitulo() {
		return this.titulo;
	}

	public String getUrlCapa() {
		return this.urlCapa;
	}

	public String getUrlDownload() {
		return this.urlDownload;
	}

	/**
	 * For example, new AmostraDataRest().setCd(c).setTitulo(t) returns the same object with both
	 * fields set.
	 */
	public AmostraDataRest setAutor(String autor) {
		this.autor = autor;

		return this;
	}

	public AmostraDataRest setCd(String cd) {
		this.cd = cd;

		return this;
	}

	public AmostraDataRest setFormato(String formato) {
		this.formato = formato;

		return this;
	}

	public AmostraDataRest setSinopse(String sinopse) {
		this.sinopse = sinopse;

		return this;
	}

	public AmostraDataRest setTitulo(String titulo) {
		this.titulo = titulo;

		return this;
	}

	public AmostraDataRest setUrlCapa(String urlCapa) {
		this.urlCapa = urlCapa;

		return this;
	}

	public AmostraDataRest setUrlDownload(String urlDownload) {
		this.urlDownload = urlDownload;

		return this;
	}

	/**
	 * Lists cd first and titulo second, leaves formato out, and prints null for any unset field.
	 */
	@Override
	public String toString() {
		return "AmostraDataRest [cd=" + cd + ", titulo=" + titulo + ", autor=" + autor + ", sinopse=" + sinopse + ", urlCapa=" + urlCapa + ", urlDownload=" + urlDownload + "]";
	}

}
