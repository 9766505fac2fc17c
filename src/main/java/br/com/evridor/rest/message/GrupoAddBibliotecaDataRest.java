/*
 * Pairs a client ID with an array of GrupoAndBibliotecaDataRest entries. Its equals, hashCode and
 * toString all delegate to ObjectUtil, so two instances compare by that helper's rules rather than
 * by identity.
 */
package br.com.evridor.rest.message;

import br.com.evridor.gui.ObjectUtil;

public class GrupoAddBibliotecaDataRest {

	private String clientID;
	private GrupoAndBibliotecaDataRest[] grupoBiblioteca;

	@Override
	public boolean equals(final Object o) {
		return ObjectUtil.reflectEquals(this, o);
	}

	public String getClientID() {
		return clientID;
	}
	
	public GrupoAndBibliotecaDataRest[] getGrupoBiblioteca() {
		return grupoBiblioteca;
	}

	@Override
	public int hashCode() {
		return ObjectUtil.reflectHashCode(this);
	}

	public GrupoAddBibliotecaDataRest setClientID(final String clientID) {
		this.clientID = clientID;
		return this;
	}

	/**
	 * Stores the array reference as given, with no copy, so changes to the caller's array are
	 * visible here.
	 */
	public GrupoAddBibliotecaDataRest setGrupoBiblioteca(final GrupoAndBibliotecaDataRest[] grupoBiblioteca) {
		this.grupoBiblioteca = grupoBiblioteca;
		return this;
	}

	@Override
	public String toString() {
		return ObjectUtil.reflectToString(this);
	}
 
}
