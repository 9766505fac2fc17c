package br.com.evridor.ereader.andr.entity;

/**
 * Marital status as listed by rest/estadocivil (JSON).
 */
public class EstadoCivil {

	private String nome;

	public String getNome() {
		return nome;
	}
}
