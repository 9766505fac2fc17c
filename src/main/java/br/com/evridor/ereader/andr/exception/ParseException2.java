package br.com.evridor.ereader.andr.exception;

/** Adobe DRM engine: too many activations (E_ACT_TOO_MANY_ACTIVATIONS). */
public class ParseException2 extends LicenseException {

	private static final long serialVersionUID = 1L;

	public ParseException2() {
		super();
	}

	public ParseException2(String message) {
		super(message);
	}

	public ParseException2(String message, Throwable cause) {
		super(message, cause);
	}

	public ParseException2(Throwable cause) {
		super(cause);
	}
}
