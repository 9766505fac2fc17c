/*
 * Holds the fields of an account-management request: an action, the account's username, password,
 * first and last name and country, plus the user, nonce, expiration and signature sent with it.
 * Unlike Notification2 and LoanReturn, nothing is generated at construction. Every field is null
 * until the caller sets it, and no setter checks its input.
 */
package br.com.evridor.drm;

public class ManageAdobeID extends BaseModel {

	private static final long SERIAL_VERSION = 1L;

	private String action;

	private String username;

	/**
	 * Kept as given; toString is the only method here that hides it.
	 */
	private String password;

	private String firstName;

	private String lastName;

	private String country;

	private String user;

	private String nonce;

	private String expiration;

	private String signature;

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getNonce() {
		return nonce;
	}

	public void setNonce(String nonce) {
		this.nonce = nonce;
	}

	public String getExpiration() {
		return expiration;
	}

	public void setExpiration(String expiration) {
		this.expiration = expiration;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	@Override
	public String toString() {
		// The password prints as **** when set and as null when unset, so log output shows whether
		// one was supplied without showing it. Every other field, signature included, appears in
		// full.
		return "ManageAdobeID [action=" + action + ", country=" + country
				+ ", expiration=" + expiration + ", firstName=" + firstName
				+ ", lastName=" + lastName + ", nonce=" + nonce + ", password="
				+ (password == null ? null : "****") + ", signature=" + signature + ", user=" + user
				+ ", username=" + username + "]";
	}
}
