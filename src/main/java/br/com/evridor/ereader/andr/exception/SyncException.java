package br.com.evridor.ereader.andr.exception;

/** The Adobe ID or its password was refused. */
public class SyncException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public SyncException() {
		super();
	}

	public SyncException(String message) {
		super(message);
	}

	public SyncException(String message, Throwable cause) {
		super(message, cause);
	}

	public SyncException(Throwable cause) {
		super(cause);
	}
}
