/*
 * Serializable bean holding a client ID, adobeID, password, first and last name, country and a
 * device key byte array, filled either by the full constructor or by void setters.
 */
package br.com.evridor.rest.message;

import java.io.Serializable;

public class AdobeIDDataRest implements Serializable {

	private static final long serialVersionUID = 1L;

	private String adobeID;

	private String clientID;

	private String country;

	private byte[] deviceKey;

	private String firstName;

	private String lastName;

	private String password;

	/**
	 * Leaves every field null, for code that builds the object first and then calls setters.
	 */
	public AdobeIDDataRest() {
		super();
	}

	/**
	 * Argument order differs from field order: clientID comes first, then adobeID and password;
	 * swapping two String arguments still compiles.
	 */
	public AdobeIDDataRest(String clientID, String adobeID, String password, String firstName, String lastName, String country, byte[] deviceKey) {
		super();

		this.clientID = clientID;
		this.adobeID = adobeID;
		this.password = password;
		this.firstName = firstName;
		this.lastName = lastName;
		this.country = country;

		// Goes through the setter, which stores the caller's array reference without copying, so
		// later changes to that array show through getDeviceKey.
		this.setDeviceKey(deviceKey);
	}

	public String getAdobeID() {
		return adobeID;
	}

	public String getClientID() {
		return clientID;
	}

	public String getCountry() {
		return country;
	}

	public byte[] getDeviceKey() {
		return deviceKey;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public String getPassword() {
		return password;
	}

	public void setAdobeID(String adobeID) {
		this.adobeID = adobeID;
	}

	public void setClientID(String clientID) {
		this.clientID = clientID;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setDeviceKey(byte[] deviceKey) {
		this.deviceKey = deviceKey;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	public String toString() {
		// Leaves out deviceKey and prints **** in place of a non-null password.
		return "CriaAdobeIDRequest [adobeID=" + adobeID + ", clientID=" + clientID + ", country=" + country + ", firstName=" + firstName + ", lastName=" + lastName + ", password=" + (password == null ? null : "****") + "]";
	}

}
