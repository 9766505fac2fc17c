/*
 * Lists six connection modes, each tied to a fixed lowercase string that getValue returns.
 */
package br.com.evridor.drm;

public enum ConnectionMode {

	STANDALONE("standalone"),

	MOBILE("mobile"),

	ROAMING("roaming"),

	TETHERED("tethered"),

	STORAGE("storage"),

	TOKEN("token");

	private String value;

	ConnectionMode(final String value) {
		this.value = value;
	}

	public String getValue() {
		return this.value;
	}

}
