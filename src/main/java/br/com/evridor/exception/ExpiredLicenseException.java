package br.com.evridor.exception;

/** Vendor-ID association refused the login (invalid or expired licence). */
public class ExpiredLicenseException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ExpiredLicenseException() {
		super();
	}

	public ExpiredLicenseException(String message) {
		super(message);
	}

	public ExpiredLicenseException(String message, Throwable cause) {
		super(message, cause);
	}

	public ExpiredLicenseException(Throwable cause) {
		super(cause);
	}
}
