/*
 * Holds a user's username, identifiers, password, first and last name, URN, three session values
 * and an array of MidiaSocialDataRest entries as a serializable bean. Seven setters return this so
 * they can be chained, while the three session setters and setMidiasSociais return nothing. equals
 * and hashCode use the same ten fields and leave sessionId out.
 */
package br.com.evridor.drm;

import br.com.evridor.rest.message.MidiaSocialDataRest;

import java.io.Serializable;
import java.util.Arrays;

public class UserInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String username;

	private String adobeID;

	private String passwdAdobeID;

	private String clientID;

	private String firstName;

	private String lastName;

	private String userURN;

	private String sessionKey;

	private String sessionToken;

	private String sessionId;

	private MidiaSocialDataRest[] midiasSociais;

	/**
	 * @return long
	 */
	public static long getSerialVersionUID() {
		// Exposes the serialization constant 1L through a static getter.
		return serialVersionUID;
	}

	/**
	 * @param username
	 */
	public UserInfo setUsername(final String username) {
		// Returns this so calls can be chained, e.g. new UserInfo().setUsername(u).setClientID(c).
		// The void setters such as setSessionKey cannot be chained this way.
		this.username = username;
		return this;
	}

	public String getUsername() {
		return this.username;
	}

	/**
	 * @param midiasSociais
	 */
	public void setMidiasSociais(final MidiaSocialDataRest[] midiasSociais) {
		// Stores the caller's array reference, so later changes to that array also change the
		// equals, hashCode and toString results for this object.
		this.midiasSociais = midiasSociais;
	}

	/**
	 * @param adobeID
	 */
	public UserInfo setAdobeID(final String adobeID) {
		this.adobeID = adobeID;
		return this;
	}

	/**
	 * @return String
	 */
	public String getAdobeID() {
		return this.adobeID;
	}

	/**
	 * @param passwdAdobeID
	 */
	public UserInfo setPasswdAdobeID(final String passwdAdobeID) {
		this.passwdAdobeID = passwdAdobeID;
		return this;
	}

	/**
	 * @return String
	 */
	public String getPasswdAdobeID() {
		return this.passwdAdobeID;
	}

	/**
	 * @param clientID
	 */
	public UserInfo setClientID(final String clientID) {
		this.clientID = clientID;
		return this;
	}

	/**
	 * @return String
	 */
	public String getClientID() {
		return this.clientID;
	}

	/**
	 * @param firstName
	 */
	public UserInfo setFirstName(final String firstName) {
		this.firstName = firstName;
		return this;
	}

	/**
	 * @return String
	 */
	public String getFirstName() {
		return this.firstName;
	}

	/**
	 * @param lastName
	 */
	public UserInfo setLastName(final String lastName) {
		this.lastName = lastName;
		return this;
	}

	/**
	 * @return String
	 */
	public String getLastName() {
		return this.lastName;
	}

	/**
	 * @param userURN
	 */
	public UserInfo setUserURN(final String userURN) {
		this.userURN = userURN;
		return this;
	}

	public String getUserURN() {
		return this.userURN;
	}

	/**
	 * @param sessionKey
	 */
	public void setSessionKey(final String sessionKey) {
		this.sessionKey = sessionKey;
	}

	/**
	 * @param sessionToken
	 */
	public void setSessionToken(final String sessionToken) {
		this.sessionToken = sessionToken;
	}

	/**
	 * @param sessionId
	 */
	public void setSessionId(final String sessionId) {
		this.sessionId = sessionId;
	}

	/**
	 * @return MidiaSocialDataRest []
	 */
	public MidiaSocialDataRest[] getMidiasSociais() {
		return this.midiasSociais;
	}

	/**
	 * @return String
	 */
	public String getSessionKey() {
		return this.sessionKey;
	}

	/**
	 * @return String
	 */
	public String getSessionToken() {
		return this.sessionToken;
	}

	/**
	 * @return String
	 */
	public String getSessionId() {
		return this.sessionId;
	}

	/**
	 * @return String
	 */
	public String getUsernameValue() {
		// Returns the same field as getUsername.
		return this.username;
	}

	@Override
	public int hashCode() {
		// Each step multiplies the running value by 31 and adds one field's hash, with 0 for a
		// null field. The result therefore depends on field order, and int overflow wraps
		// silently.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((this.adobeID == null) ? 0 : this.adobeID.hashCode());
		result = prime * result + ((this.clientID == null) ? 0 : this.clientID.hashCode());
		result = prime * result + ((this.sessionToken == null) ? 0 : this.sessionToken.hashCode());
		result = prime * result + ((this.firstName == null) ? 0 : this.firstName.hashCode());
		result = prime * result + ((this.lastName == null) ? 0 : this.lastName.hashCode());
		// Arrays.hashCode combines the element hashes, so two arrays with equal contents hash
		// alike, and a null array contributes 0.
		result = prime * result + Arrays.hashCode(this.midiasSociais);
		result = prime * result + ((this.passwdAdobeID == null) ? 0 : this.passwdAdobeID.hashCode());
		result = prime * result + ((this.sessionKey == null) ? 0 : this.sessionKey.hashCode());
		result = prime * result + ((this.userURN == null) ? 0 : this.userURN.hashCode());
		result = prime * result + ((this.username == null) ? 0 : this.username.hashCode());
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
		// UserInfo.
		if (getClass() != obj.getClass()) {
			return false;
		}
		final UserInfo other = (UserInfo) obj;
		// Each string field passes when both sides are null or both are equal, and the first
		// mismatch returns false without checking the rest.
		if (this.adobeID == null) {
			if (other.adobeID != null) {
				return false;
			}
		} else if (!this.adobeID.equals(other.adobeID)) {
			return false;
		}
		if (this.clientID == null) {
			if (other.clientID != null) {
				return false;
			}
		} else if (!this.clientID.equals(other.clientID)) {
			return false;
		}
		if (this.sessionToken == null) {
			if (other.sessionToken != null) {
				return false;
			}
		} else if (!this.sessionToken.equals(other.sessionToken)) {
			return false;
		}
		if (this.firstName == null) {
			if (other.firstName != null) {
				return false;
			}
		} else if (!this.firstName.equals(other.firstName)) {
			return false;
		}
		if (this.lastName == null) {
			if (other.lastName != null) {
				return false;
			}
		} else if (!this.lastName.equals(other.lastName)) {
			return false;
		}
		// Arrays.equals compares element by element using each element's equals, and treats two
		// null arrays as equal.
		if (!Arrays.equals(this.midiasSociais, other.midiasSociais)) {
			return false;
		}
		if (this.passwdAdobeID == null) {
			if (other.passwdAdobeID != null) {
				return false;
			}
		} else if (!this.passwdAdobeID.equals(other.passwdAdobeID)) {
			return false;
		}
		if (this.sessionKey == null) {
			if (other.sessionKey != null) {
				return false;
			}
		} else if (!this.sessionKey.equals(other.sessionKey)) {
			return false;
		}
		if (this.userURN == null) {
			if (other.userURN != null) {
				return false;
			}
		} else if (!this.userURN.equals(other.userURN)) {
			return false;
		}
		if (this.username == null) {
			if (other.username != null) {
				return false;
			}
		} else if (!this.username.equals(other.username)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		// A set password prints as ****, an unset one as null. The session key, token and ID are
		// not printed.
		return "User [username=" + this.username + ", adobeID=" + this.adobeID + ", passwdAdobeID=" + (this.passwdAdobeID == null ? null : "****")
				+ ", clietID=" + this.clientID + ", firstName=" + this.firstName + ", lastName=" + this.lastName
				+ ", userURN=" + this.userURN + ", midiasSociais=" + Arrays.toString(this.midiasSociais) + "]";
	}

}
