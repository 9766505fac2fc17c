package br.com.evridor.exception;

/** Failure while encrypting or decrypting DRM data. */
public class EncryptionException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public EncryptionException() {
		super();
	}

	public EncryptionException(String message) {
		super(message);
	}

	public EncryptionException(String message, Throwable cause) {
		super(message, cause);
	}

	public EncryptionException(Throwable cause) {
		super(cause);
	}
}
