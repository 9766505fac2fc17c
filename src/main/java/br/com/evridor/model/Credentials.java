/*
 * Pairs a username with a password as strings set through chained setters that return this; the
 * class is Serializable and neither value is checked or transformed.
 */
package br.com.evridor.model;

import java.io.Serializable;

public class Credentials implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String username;
	
	private String password;

	public Credentials setUsername(final String username) {
		this.username = username;
		return this;
	}

	public String getUsername() {
		return username;
	}

	public Credentials setPassword(final String password) {
		this.password = password;
		return this;
	}

	public String getPassword() {
		return password;
	}

}
