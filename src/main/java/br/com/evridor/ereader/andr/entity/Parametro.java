/*
 * Key/value pair of strings: a variable id and its description.
 */
package br.com.evridor.ereader.andr.entity;

public class Parametro {

	private String dsVar;
	private String idVar;

	public Parametro() {

	}

	public String getDsVar() {
		return dsVar;
	}

	public String getIdVar() {
		return idVar;
	}

	public void setDsVar(String dsVar) {
		this.dsVar = dsVar;
	}

	public void setIdVar(String idVar) {
		this.idVar = idVar;
	}

}
