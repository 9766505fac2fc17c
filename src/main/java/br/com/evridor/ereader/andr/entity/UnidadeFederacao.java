package br.com.evridor.ereader.andr.entity;

/**
 * Brazilian state (UF) as listed by rest/unidadefederacao (JSON): code (the UF letters) and name.
 */
public class UnidadeFederacao {

	private String codigo;

	private String nome;

	public String getCodigo() {
		return codigo;
	}

	public String getNome() {
		return nome;
	}
}
