package br.com.evridor.exception;

/** Failure reported by the DRM/licensing server. */
public class LicensingException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public LicensingException() {
		super();
	}

	public LicensingException(String message) {
		super(message);
	}

	public LicensingException(String message, Throwable cause) {
		super(message, cause);
	}

	public LicensingException(Throwable cause) {
		super(cause);
	}
}
