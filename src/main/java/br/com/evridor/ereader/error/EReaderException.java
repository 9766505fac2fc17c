/*
 * Checked exception for e-reader errors; its four constructors pass their arguments straight to
 * Exception.
 */
package br.com.evridor.ereader.error;

public class EReaderException extends Exception {

	private static final long serialVersionUID = 1L;

	public EReaderException() {
	}

	public EReaderException(String detailMessage) {
		super(detailMessage);
	}

	public EReaderException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public EReaderException(Throwable throwable) {
		super(throwable);
	}

}
