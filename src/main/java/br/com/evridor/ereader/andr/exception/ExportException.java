package br.com.evridor.ereader.andr.exception;

/** The user data could not be exported during login. */
public class ExportException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ExportException() {
		super();
	}

	public ExportException(String message) {
		super(message);
	}

	public ExportException(String message, Throwable cause) {
		super(message, cause);
	}

	public ExportException(Throwable cause) {
		super(cause);
	}
}
