package br.com.evridor.ereader.andr.exception;

/** The promotion card was not found or was refused. */
public class ReaderException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ReaderException() {
		super();
	}

	public ReaderException(String message) {
		super(message);
	}

	public ReaderException(String message, Throwable cause) {
		super(message, cause);
	}

	public ReaderException(Throwable cause) {
		super(cause);
	}
}
