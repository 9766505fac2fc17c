/*
 * License exception that tries to set an ErrorCode by finding a known code text inside its detail
 * message.
 */
package br.com.evridor.ereader.error;

public class LicenseException extends Exception {

	public ErrorCode code;

	private static final long serialVersionUID = 1L;

	public LicenseException() {
	}

	public LicenseException(String detailMessage) {
		super(detailMessage);
		matchCode(detailMessage);
	}

	public LicenseException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
		matchCode(detailMessage);
	}

	public LicenseException(Throwable throwable) {
		super(throwable);
	}

	/**
	 * Tests every code in declaration order, so when several texts appear in the message the last
	 * one matched wins; code stays null for a null or unmatched message.
	 */
	private void matchCode(String detailMessage) {
		if (detailMessage == null) {
			return;
		}
		for (ErrorCode e : ErrorCode.values()) {
			if (detailMessage.indexOf(e.message) != -1) {
				code = e;
			}
		}
	}

}
