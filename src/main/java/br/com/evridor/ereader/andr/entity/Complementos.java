package br.com.evridor.ereader.andr.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups a list of Bibliotecas with a clientID and a value. Both strings default to "".
 */
public class Complementos {

	private List<Bibliotecas> bibliotecas;
	private String            clientID = "";
	private String			  value = "";

	public Complementos() {
	}

	/**
	 * @return the bibliotecas
	 */
	public List<Bibliotecas> getBibliotecas() {

		// Created on first access, so this getter never returns null. The caller gets the stored
		// list itself, so items added to it stay in this object.
		if(this.bibliotecas == null) {
			this.bibliotecas = new ArrayList<Bibliotecas>();
		}

		return this.bibliotecas;
	}

	/**
	 * @return the clientID
	 */
	public String getClientID() {
		return this.clientID;
	}

	/**
	 * @return the value
	 */
	public String getValue() {
		return this.value;
	}

	/**
	 * @param bibliotecas the bibliotecas to set
	 */
	public void setBibliotecas(List<Bibliotecas> bibliotecas) {
		// Stores the given reference without copying it. If null is passed, the next
		// getBibliotecas() call creates a fresh empty list.
		this.bibliotecas = bibliotecas;
	}

	/**
	 * @param clientID the clientID to set
	 */
	public void setClientID(String clientID) {
		this.clientID = clientID;
	}

	/**
	 * @param value the value to set
	 */
	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		// Reads the field directly, so it prints "null" for the list if getBibliotecas() was never
		// called.
		return "Complementos [clientID=" + clientID + ", bibliotecas=" + this.bibliotecas + ", value=" + this.value + "]";
	}

}
