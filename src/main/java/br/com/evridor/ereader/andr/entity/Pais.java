package br.com.evridor.ereader.andr.entity;

/**
 * Country as listed by rest/pais (JSON): code and name.
 */
public class Pais {

	private String codigo;

	private String nome;

	public String getCodigo() {
		return codigo;
	}

	public String getNome() {
		return nome;
	}
}
