package br.com.evridor.ereader.andr.exception;

/** The user's session is invalid or has expired. */
public class SessionException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public SessionException() {
		super();
	}

	public SessionException(String message) {
		super(message);
	}

	public SessionException(String message, Throwable cause) {
		super(message, cause);
	}

	public SessionException(Throwable cause) {
		super(cause);
	}
}
