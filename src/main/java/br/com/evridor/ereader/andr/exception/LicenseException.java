package br.com.evridor.ereader.andr.exception;

/** Adobe DRM engine error not covered by a more specific exception. */
public class LicenseException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public LicenseException() {
		super();
	}

	public LicenseException(String message) {
		super(message);
	}

	public LicenseException(String message, Throwable cause) {
		super(message, cause);
	}

	public LicenseException(Throwable cause) {
		super(cause);
	}
}
