/*
 * Serializable user account record: names, usernames and ids, two password fields, activation
 * counters and a count of samples added. It is a plain field holder. toString leaves out password
 * and masks the second password field.
 */
package br.com.evridor.ereader.andr.entity;

import java.io.Serializable;

public class User implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Has no access modifier, so code in this package can read and write it directly, bypassing
	 * the accessors.
	 */
	int activated;
	
	private String adobeID;
	
	private String clientID;

	private String firstName;

	private String lastName;

	private String passwdAdobeID;

	private String password;

	private int samplesAdded;

	private String username;

	/**
	 * Exposed through getVendor_activated and setVendor_activated, which keep the underscore in
	 * their names.
	 */
	private int vendor_activated;
			
	public User() {	
	}

	/**
	 * Static accessor that returns the constant serialVersionUID, 1.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public int getActivated() {
		return activated;
	}

	public String getAdobeID() {
		return adobeID;
	}

	public String getClientID() {
		return clientID;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public String getPasswdAdobeID() {
		return passwdAdobeID;
	}

	public String getPassword() {
		return password;
	}

	public int getSamplesAdded() {
		return samplesAdded;
	}

	public String getUsername() {
		return username;
	}

	public int getVendor_activated() {
		return vendor_activated;
	}

	public void setActivated(int activated) {
		this.activated = activated;
	}

	public void setAdobeID(String adobeID) {
		this.adobeID = adobeID;
	}

	public void setClientID(String clientID) {
		this.clientID = clientID;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setPasswdAdobeID(String passwdAdobeID) {
		this.passwdAdobeID = passwdAdobeID;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setSamplesAdded(int samplesAdded) {
		this.samplesAdded = samplesAdded;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setVendor_activated(int vendor_activated) {
		this.vendor_activated = vendor_activated;
	}

	@Override
	public String toString() {
		// password is not printed. The second password field shows "****" when it is set and null
		// when it is unset, so the output only reveals whether a value exists. activated,
		// samplesAdded and vendor_activated are also left out.
		return "User [adobeID=" + adobeID + ", clientID=" + clientID
				+ ", firstName=" + firstName + ", lastName=" + lastName
				+ ", passwdAdobeID=" + (passwdAdobeID == null ? null : "****") + ", username=" + username
				+ "]";
	}
	
}
