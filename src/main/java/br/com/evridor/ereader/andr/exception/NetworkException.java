package br.com.evridor.ereader.andr.exception;

/** Adobe DRM engine: stream error talking to the activation server (E_STREAM_ERROR). */
public class NetworkException extends LicenseException {

	private static final long serialVersionUID = 1L;

	public NetworkException() {
		super();
	}

	public NetworkException(String message) {
		super(message);
	}

	public NetworkException(String message, Throwable cause) {
		super(message, cause);
	}

	public NetworkException(Throwable cause) {
		super(cause);
	}
}
