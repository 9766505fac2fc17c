package br.com.evridor.ereader.andr.exception;

/** The user has no rights for the requested operation. */
public class RightsException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public RightsException() {
		super();
	}

	public RightsException(String message) {
		super(message);
	}

	public RightsException(String message, Throwable cause) {
		super(message, cause);
	}

	public RightsException(Throwable cause) {
		super(cause);
	}
}
