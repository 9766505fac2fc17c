/*
 * Holds cd, definicao, letra, an Integer referencia, tipoDicionario and verbete, each with a
 * getter and a setter that returns this for chaining.
 */
package br.com.evridor.rest.message;

public class DicionarioDataRest {

	private String cd;
	private String definicao;
	private String letra;
	/**
	 * Integer, so an absent referencia stays null instead of reading as 0.
	 */
	private Integer referencia;
	private String tipoDicionario;
	private String verbete;

	public String getCd() {
		return cd;
	}

	public String getDefinicao() {
		return definicao;
	}

	public String getLetra() {
		return letra;
	}

	public Integer getReferencia() {
		return referencia;
	}

	public String getTipoDicionario() {
		return tipoDicionario;
	}

	public String getVerbete() {
		return verbete;
	}

	/**
	 * For example, new DicionarioDataRest().setCd(c).setVerbete(v) yields one object with both
	 * fields set.
	 */
	public DicionarioDataRest setCd(String cd) {
		this.cd = cd;

		return this;
	}

	public DicionarioDataRest setDefinicao(String definicao) {
		this.definicao = definicao;

		return this;
	}

	public DicionarioDataRest setLetra(String letra) {
		this.letra = letra;

		return this;
	}

	public DicionarioDataRest setReferencia(Integer referencia) {
		this.referencia = referencia;

		return this;
	}

	public DicionarioDataRest setTipoDicionario(String tipoDicionario) {
		this.tipoDicionario = tipoDicionario;

		return this;
	}

	public DicionarioDataRest setVerbete(String verbete) {
		this.verbete = verbete;

		return this;
	}
}
