/*
 * Holds idAut and nme, with equals, hashCode and toString all delegated to reflective helpers in
 * ObjectUtil.
 */
package br.com.evridor.rest.message;

import br.com.evridor.gui.ObjectUtil;

public class AutorDataRest {

	protected String idAut;
	protected String nme;

	/**
	 * equals and hashCode must keep using matching helpers, because objects that compare equal
	 * have to report the same hash for HashMap and HashSet to work.
	 */
	@Override
	public boolean equals(Object other) {
		return ObjectUtil.reflectEquals(this, other);
	}

	public String getIdAut() {
		return this.idAut;
	}

	public String getNme() {
		return this.nme;
	}

	@Override
	public int hashCode() {
		return ObjectUtil.reflectHashCode(this);
	}

	public AutorDataRest setIdAut(String idAut) {
		this.idAut = idAut;

		return this;
	}

	public AutorDataRest setNme(String nme) {
		this.nme = nme;

		return this;
	}

	@Override
	public String toString() {
		return ObjectUtil.reflectToString(this);
	}
}
