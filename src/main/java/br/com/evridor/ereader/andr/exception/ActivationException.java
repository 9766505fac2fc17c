package br.com.evridor.ereader.andr.exception;

/** Adobe device activation failed; the message is shown to the user. */
public class ActivationException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ActivationException() {
		super();
	}

	public ActivationException(String message) {
		super(message);
	}

	public ActivationException(String message, Throwable cause) {
		super(message, cause);
	}

	public ActivationException(Throwable cause) {
		super(cause);
	}
}
