package br.com.evridor.ereader.andr.entity;

/**
 * Town as listed by rest/localidade/<UF> (JSON): code and name.
 */
public class Municipio {

	private String codigo;

	private String nome;

	public String getCodigo() {
		return codigo;
	}

	public String getNome() {
		return nome;
	}
}
