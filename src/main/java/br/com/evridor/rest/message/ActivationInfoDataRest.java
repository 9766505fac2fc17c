/*
 * Holds sixteen String values exchanged during device activation, each with a getter and a
 * chaining setter. Nothing is validated or converted: each field stays null until its setter is
 * called and is returned exactly as stored. Because every setter returns the same instance, a
 * response can be filled in one expression. toString lays the values out one per line for reading
 * in logs.
 */
package br.com.evridor.rest.message;

import java.io.Serializable;

public class ActivationInfoDataRest implements Serializable {

	/**
	 * Kept at 1L, so Java serialization still accepts a stream written before a field was added or
	 * removed; added fields then read as null and unknown ones are dropped.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * All sixteen fields are plain Strings, so any binary or structured content must already be
	 * encoded as text by whoever fills them.
	 */
	private String activationServiceCertificate;
	private String activationServiceURL;
	private String activationURL;
	private String authenticationCertificate;
	private String authenticationServiceCertificate;
	private String authenticationServiceURL;
	private String deviceKey;
	private String deviceType;
	private String encryptedPrivateLicenseKey;
	private String fingerprint;
	private String licenseCertificate;
	private String pkcs12;
	private String signature;
	private String user;
	private String userInfoServiceURL;
	private String username;

	/**
	 * Getters hand back the stored reference directly; since the fields are immutable Strings,
	 * callers cannot alter this object through them.
	 */
	public String getActivationServiceCertificate() {
		return activationServiceCertificate;
	}

	public String getActivationServiceURL() {
		return activationServiceURL;
	}

	public String getActivationURL() {
		return activationURL;
	}

	public String getAuthenticationCertificate() {
		return authenticationCertificate;
	}

	public String getAuthenticationServiceCertificate() {
		return authenticationServiceCertificate;
	}

	public String getAuthenticationServiceURL() {
		return authenticationServiceURL;
	}

	public String getDeviceKey() {
		return deviceKey;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public String getEncryptedPrivateLicenseKey() {
		return encryptedPrivateLicenseKey;
	}

	public String getFingerprint() {
		return fingerprint;
	}

	public String getLicenseCertificate() {
		return licenseCertificate;
	}

	public String getPkcs12() {
		return pkcs12;
	}

	public String getSignature() {
		return signature;
	}

	public String getUser() {
		return user;
	}

	public String getUserInfoServiceURL() {
		return userInfoServiceURL;
	}

	public String getUsername() {
		return username;
	}

	/**
	 * Returns this, so new ActivationInfoDataRest().setDeviceKey(k).setDeviceType(t) sets two
	 * fields and yields that one object; every other setter follows the same pattern.
	 */
	public ActivationInfoDataRest setActivationServiceCertificate(String activationServiceCertificate) {
		this.activationServiceCertificate = activationServiceCertificate;

		return this;
	}

	public ActivationInfoDataRest setActivationServiceURL(String activationServiceURL) {
		this.activationServiceURL = activationServiceURL;

		return this;
	}

	public ActivationInfoDataRest setActivationURL(String activationURL) {
		this.activationURL = activationURL;

		return this;
	}

	public ActivationInfoDataRest setAuthenticationCertificate(String authenticationCertificate) {
		this.authenticationCertificate = authenticationCertificate;

		return this;
	}

	public ActivationInfoDataRest setAuthenticationServiceCertificate(String authenticationServiceCertificate) {
		this.authenticationServiceCertificate = authenticationServiceCertificate;

		return this;
	}

	public ActivationInfoDataRest setAuthenticationServiceURL(String authenticationServiceURL) {
		this.authenticationServiceURL = authenticationServiceURL;

		return this;
	}

	public ActivationInfoDataRest setDeviceKey(String deviceKey) {
		this.deviceKey = deviceKey;

		return this;
	}

	public ActivationInfoDataRest setDeviceType(String deviceType) {
		this.deviceType = deviceType;

		return this;
	}

	public ActivationInfoDataRest setEncryptedPrivateLicenseKey(String encryptedPrivateLicenseKey) {
		this.encryptedPrivateLicenseKey = encryptedPrivateLicenseKey;

		return this;
	}

	public ActivationInfoDataRest setFingerprint(String fingerprint) {
		this.fingerprint = fingerprint;

		return this;
	}

	public ActivationInfoDataRest setLicenseCertificate(String licenseCertificate) {
		this.licenseCertificate = licenseCertificate;

		return this;
	}

	public ActivationInfoDataRest setPkcs12(String pkcs12) {
		this.pkcs12 = pkcs12;

		return this;
	}

	public ActivationInfoDataRest setSignature(String signature) {
		this.signature = signature;

		return this;
	}

	public ActivationInfoDataRest setUser(String user) {
		this.user = user;

		return this;
	}

	public ActivationInfoDataRest setUserInfoServiceURL(String userInfoServiceURL) {
		this.userInfoServiceURL = userInfoServiceURL;

		return this;
	}

	public ActivationInfoDataRest setUsername(String username) {
		this.username = username;

		return this;
	}

	/**
	 * Puts each field after the first on a new tab-indented line, giving sixteen lines in all, and
	 * prints every value verbatim with no masking; an unset field appears as the text null.
	 */
	@Override
	public String toString() {
		// The label reads ActivationResponse rather than the class name, so log searches must use
		// that label.
		return "ActivationResponse [activationServiceCertificate=" + activationServiceCertificate + ", \n\tactivationServiceURL=" + activationServiceURL + ", \n\tactivationURL=" + activationURL + ", \n\tauthenticationCertificate=" + authenticationCertificate + ", \n\tauthenticationServiceCertificate=" + authenticationServiceCertificate + ", \n\tauthenticationServiceURL=" + authenticationServiceURL + ", \n\tdeviceKey=" + deviceKey
				+ ", \n\tdeviceType=" + deviceType + ", \n\tencryptedPrivateLicenseKey=" + encryptedPrivateLicenseKey + ", \n\tfingerprint=" + fingerprint + ", \n\tlicenseCertificate=" + licenseCertificate + ", \n\tpkcs12=" + pkcs12 + ", \n\tsignature=" + signature + ", \n\tuser=" + user + ", \n\tuserInfoServiceURL=" + userInfoServiceURL + ", \n\tusername=" + username + "]";
	}
}
