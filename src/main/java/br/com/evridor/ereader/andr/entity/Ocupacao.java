package br.com.evridor.ereader.andr.entity;

/**
 * Occupation as listed by rest/ocupacao (JSON).
 */
public class Ocupacao {

	private String nome;

	public String getNome() {
		return nome;
	}
}
