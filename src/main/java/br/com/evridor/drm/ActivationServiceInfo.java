/*
 * Holds the addresses and certificates of three remote services as plain strings in a serializable
 * bean. Callers either pass all five values to the full constructor or start empty and use the
 * setters. Nothing is checked or derived, so any field may be null or blank.
 */
package br.com.evridor.drm;

import java.io.Serializable;

/**
 * Implements Serializable directly, with its own serialVersionUID, instead of extending BaseModel.
 */
public class ActivationServiceInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String activationServiceURL;

	private String authenticationServiceURL;

	private String userInfoServiceURL;

	private String activationServiceCertificate;

	private String authenticationServiceCertificate;

	/**
	 * Leaves every field null; the setters must be called afterwards to fill it.
	 */
	public ActivationServiceInfo() {
	}

	/**
	 * Arguments come in the order activation URL, authentication URL, user-info URL, activation
	 * certificate, authentication certificate. All five are Strings, so swapping two still
	 * compiles and silently stores them in the wrong fields.
	 */
	public ActivationServiceInfo(final String activationServiceURL, final String authenticationServiceURL,
			final String userInfoServiceURL, final String activationServiceCertificate,
			final String authenticationServiceCertificate) {

		// Values go through the public setters rather than straight into the fields, so a subclass
		// that overrides a setter also sees the values passed here.
		this.setActivationServiceURL(activationServiceURL);
		this.setAuthenticationServiceURL(authenticationServiceURL);
		this.setUserInfoServiceURL(userInfoServiceURL);
		this.setActivationServiceCertificate(activationServiceCertificate);
		this.setAuthenticationServiceCertificate(authenticationServiceCertificate);

	}

	/**
	 * @return the activationServiceURL
	 */
	public String getActivationServiceURL() {
		return this.activationServiceURL;
	}

	/**
	 * @param activationServiceURL
	 *            the activationServiceURL to set
	 */
	public void setActivationServiceURL(final String activationServiceURL) {
		this.activationServiceURL = activationServiceURL;
	}

	/**
	 * @return the authenticationServiceURL
	 */
	public String getAuthenticationServiceURL() {
		return this.authenticationServiceURL;
	}

	/**
	 * @param authenticationServiceURL
	 *            the authenticationServiceURL to set
	 */
	public void setAuthenticationServiceURL(final String authenticationServiceURL) {
		this.authenticationServiceURL = authenticationServiceURL;
	}

	/**
	 * @return the userInfoServiceURL
	 */
	public String getUserInfoServiceURL() {
		return this.userInfoServiceURL;
	}

	/**
	 * @param userInfoServiceURL
	 *            the userInfoServiceURL to set
	 */
	public void setUserInfoServiceURL(final String userInfoServiceURL) {
		this.userInfoServiceURL = userInfoServiceURL;
	}

	/**
	 * @return the activationServiceCertificate
	 */
	public String getActivationServiceCertificate() {
		return this.activationServiceCertificate;
	}

	/**
	 * @param activationServiceCertificate
	 *            the activationServiceCertificate to set
	 */
	public void setActivationServiceCertificate(final String activationServiceCertificate) {
		this.activationServiceCertificate = activationServiceCertificate;
	}

	/**
	 * @return the authenticationServiceCertificate
	 */
	public String getAuthenticationServiceCertificate() {
		return this.authenticationServiceCertificate;
	}

	/**
	 * @param authenticationServiceCertificate
	 *            the authenticationServiceCertificate to set
	 */
	public void setAuthenticationServiceCertificate(final String authenticationServiceCertificate) {
		this.authenticationServiceCertificate = authenticationServiceCertificate;
	}

	@Override
	public String toString() {
		// Fields are printed in alphabetical order of name, not in constructor order, and each
		// certificate string is included in full.
		return "ActivationServiceInfo [activationServiceCertificate=" + this.activationServiceCertificate
				+ ", activationServiceURL=" + this.activationServiceURL + ", authenticationServiceCertificate="
				+ this.authenticationServiceCertificate + ", authenticationServiceURL="
				+ this.authenticationServiceURL + ", userInfoServiceURL=" + this.userInfoServiceURL + "]";
	}

}
