package br.com.evridor.ereader.andr.exception;

/** Error answer from the REST server; the detail is the body the server sent (a JSON message). */
public class DetailedException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final String detail;

	public DetailedException(String message, String detail) {
		super(message);
		this.detail = detail;
	}

	public DetailedException(String message, String detail, Throwable cause) {
		super(message, cause);
		this.detail = detail;
	}

	public String getDetail() {
		return detail;
	}
}
