/*
 * Carries an activation request's adobeID, password and DeviceInfo as a Serializable bean, with a
 * toString that hides the password.
 */
package br.com.evridor.rest.message;

import br.com.evridor.drm.DeviceInfo;

import java.io.Serializable;

public class ActivationDataRest implements Serializable {

	private static final long serialVersionUID = 1L;

	private String adobeID;
	private DeviceInfo deviceInfo;
	private String password;

	public String getAdobeID() {
		return adobeID;
	}

	public DeviceInfo getDeviceInfo() {
		return deviceInfo;
	}

	public String getPassword() {
		return password;
	}

	public ActivationDataRest setAdobeID(String adobeID) {
		this.adobeID = adobeID;

		return this;
	}

	/**
	 * Unlike the other two setters, this one returns void, so it cannot be part of a chained call.
	 */
	public void setDeviceInfo(DeviceInfo deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	public ActivationDataRest setPassword(String password) {
		this.password = password;

		return this;
	}

	@Override
	public String toString() {
		// Prints **** for any non-null password and null otherwise, so the password text itself
		// never reaches a log line.
		return "ActivationRequest [adobeID=" + adobeID + ", password=" + (password == null ? null : "****") + ", deviceInfo=" + deviceInfo + "]";
	}
}
