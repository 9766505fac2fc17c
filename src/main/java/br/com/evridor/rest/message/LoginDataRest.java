/*
 * Carries login data: account ids, names, a configuration string, two server date strings, a
 * session value, a password value tied to adobeID, an active flag as text, and an array of
 * MidiaSocialDataRest entries. All fields are Strings or that array and are set through void
 * setters. The only behaviour is toString, which hides the two sensitive values while keeping the
 * rest readable.
 */
package br.com.evridor.rest.message;

import java.util.Arrays;

public class LoginDataRest {

	private String adobeID;
	private String ativa;
	private String clientID;
	private String configuracao;
	private String dateServer;
	private String dateServerGMT;
	private String firstName;
	private String lastName;		// Sobre Nome
	/**
	 * Stored by reference; null until set.
	 */
	private MidiaSocialDataRest[] midiasSociais;
	private String passwdAdobeID;
	private String sessao;
	private String username;

	public String getAdobeID() {
		return adobeID;
	}

	public String getAtiva() {
		return ativa;
	}

	public String getClientID() {
		return clientID;
	}

	public String getConfiguracao() {
		return configuracao;
	}

	public String getDateServer() {
		return dateServer;
	}

	public String getDateServerGMT() {
		return dateServerGMT;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public MidiaSocialDataRest[] getMidiasSociais() {
		return midiasSociais;
	}

	public String getPasswdAdobeID() {
		return passwdAdobeID;
	}

	public String getSessao() {
		return sessao;
	}

	public String getUsername() {
		return username;
	}

	public void setAdobeID(String adobeID) {
		this.adobeID = adobeID;
	}

	public void setAtiva(String ativa) {
		this.ativa = ativa;
	}

	public void setClientID(String clientID) {
		this.clientID = clientID;
	}

	public void setConfiguracao(String configuracao) {
		this.configuracao = configuracao;
	}

	public void setDateServer(String dateServer) {
		this.dateServer = dateServer;
	}

	public void setDateServerGMT(String dateServerGMT) {
		this.dateServerGMT = dateServerGMT;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setMidiasSociais(MidiaSocialDataRest[] midiasSociais) {
		this.midiasSociais = midiasSociais;
	}

	public void setPasswdAdobeID(String passwdAdobeID) {
		this.passwdAdobeID = passwdAdobeID;
	}

	public void setSessao(String sessao) {
		this.sessao = sessao;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	@Override
	public String toString() {
		// passwdAdobeID and sessao print as **** when set and as null when unset, so a log shows
		// whether they are present but not their values. ativa, configuracao and dateServerGMT are
		// left out of the text. Each social-media entry prints through its own toString, which
		// MidiaSocialDataRest does not override, so entries appear as class name and hash.
		return "LoginDataRest [adobeID=" + adobeID + ", clientID=" + clientID + ", firstName=" + firstName
				+ ", lastName=" + lastName + ", passwdAdobeID=" + (passwdAdobeID == null ? null : "****") + ", username=" + username
				+ ", midiasSociais=" + Arrays.toString(midiasSociais) + ", sessao=" + (sessao == null ? null : "****") + ", dateServer="
				+ dateServer + "]";
	}
	
}
