package br.com.evridor.ereader.andr.exception;

/** Adobe DRM engine: authentication failed (E_AUTH_FAILED). */
public class StorageException extends LicenseException {

	private static final long serialVersionUID = 1L;

	public StorageException() {
		super();
	}

	public StorageException(String message) {
		super(message);
	}

	public StorageException(String message, Throwable cause) {
		super(message, cause);
	}

	public StorageException(Throwable cause) {
		super(cause);
	}
}
