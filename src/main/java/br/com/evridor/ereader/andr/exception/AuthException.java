package br.com.evridor.ereader.andr.exception;

/** Adobe DRM engine: request expired, the device clock is wrong (E_ADEPT_REQUEST_EXPIRED). */
public class AuthException extends LicenseException {

	private static final long serialVersionUID = 1L;

	public AuthException() {
		super();
	}

	public AuthException(String message) {
		super(message);
	}

	public AuthException(String message, Throwable cause) {
		super(message, cause);
	}

	public AuthException(Throwable cause) {
		super(cause);
	}
}
