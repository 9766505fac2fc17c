/*
 * Serializable bean holding a clientID together with usuarioOld and passwordOld, set through void
 * setters and read through getters.
 */
package br.com.evridor.rest.message;

import java.io.Serializable;

public class AdobeIDOldDataRest implements Serializable {

	private static final long serialVersionUID = 1L;

	private String clientID;

	private String passwordOld;

	private String usuarioOld;

	public String getClientID() {
		return clientID;
	}

	public String getPasswordOld() {
		return passwordOld;
	}

	public String getUsuarioOld() {
		return usuarioOld;
	}

	public void setClientID(String clientID) {
		this.clientID = clientID;
	}

	/**
	 * No toString override exists here, so printing the object shows only the class name and hash
	 * code.
	 */
	public void setPasswordOld(String passwordOld) {
		this.passwordOld = passwordOld;
	}

	public void setUsuarioOld(String usuarioOld) {
		this.usuarioOld = usuarioOld;
	}

}
