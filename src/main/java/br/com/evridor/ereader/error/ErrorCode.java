/*
 * License error codes whose message text is the same as the constant's name; LicenseException
 * searches for these texts inside a detail message to set its code.
 */
package br.com.evridor.ereader.error;

public enum ErrorCode {

	E_LIC_ALREADY_RETURNED("E_LIC_ALREADY_RETURNED"),

	E_LIC_ALREADY_FULFILLED_BY_ANOTHER_USER(
			"E_LIC_ALREADY_FULFILLED_BY_ANOTHER_USER"),

	E_LIC_NO_ITEMS_AVAILABLE("E_LIC_NO_ITEMS_AVAILABLE");

	final String message;

	private ErrorCode(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
