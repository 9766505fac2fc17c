/*
 * Represents an error sent back as a code plus a readable message, where the code is normally one
 * of the E_SDS_ constants declared here. Only the two-argument constructor checks its input. The
 * one-argument constructor passes through it, while the no-argument constructor and the setters
 * store whatever they are given.
 */
package br.com.evridor.rest.message;

import java.io.Serializable;

public class ErrorMessage implements Serializable {

	/**
	 * As static fields, these codes belong to the class rather than to any instance, so only
	 * errorCode and message travel with a serialized object.
	 */
	public static final transient String ACERVO_NOT_FOUND = "E_SDS_ACERVO_NOT_FOUND";

	public static final transient String ACTIVATION_ERROR = "E_SDS_ACTIVATION";

	public static final transient String ACTIVATION_NOT_FOUND = "E_SDS_ACTIVATION_NOT_FOUND";

	public static final transient String ADOBE_ERROR = "E_SDS_ADOBE";

	public static final transient String ADOBE_ID_ASSOCIATED_WITH_ANOTHER_CLIENT = "E_SDS_ADOBE_ID_ASSOCIATED_WITH_ANOTHER_CLIENT";

	public static final transient String ADOBE_ID_IN_USE = "E_SDS_ADOBE_ID_IN_USE";

	public static final transient String BOOK_DISABLED = "E_SDS_BOOK_DISABLED";

	public static final transient String CARD_EXCEPTION = "E_SDS_CARD_EXCEPTION";

	public static final transient String CARD_NOT_FOUND = "E_SDS_CARD_NOT_FOUND";

	public static final transient String COMMUNICATION_ERROR = "E_SDS_COMMUNICATION";

	public static final transient String DATABASE_ERROR = "E_SDS_DATABASE_ERROR";

	public static final transient String DEVICE_NOT_FOUND_ERROR = "E_SDS_DEVICE_NOT_FOUND_ERROR";

	public static final transient String DRM_ERROR = "E_SDS_DRM";

	public static final transient String FULFILLMENT_ERROR = "E_SDS_FULFILLMENT";

	public static final transient String GRUPO_NOT_FOUND = "E_SDS_GRUPO_NOT_FOUND";

	public static final transient String ILEGAL_ARGUMENT_ERROR = "E_SDS_ILEGAL_ARGUMENT";

	public static final transient String INVALID_LOGIN = "E_SDS_INVALID_LOGIN";

	public static final transient String INVALID_MESSAGE_PATH = "E_SDS_INVALID_MESSAGE_PATH";

	public static final transient String ITEM_NOT_FOUND = "E_SDS_ITEM_NOT_FOUND";

	public static final transient String MESSAGE_ERROR = "E_SDS_MESSAGE_ERROR";

	public static final transient String MESSAGE_FORMAT_ERROR = "E_SDS_MESSAGE_FORMAT";

	public static final transient String MESSAGE_WARNING = "E_SDS_MESSAGE_WARNING";

	public static final transient String SECURITY_ERROR = "E_SDS_SECURITY";

	public static final transient String TOO_MANY_ACTIVATIONS = "E_SDS_TOO_MANY_ACTIVATIONS";

	public static final transient String USER_INACTIVE = "E_SDS_USER_INACTIVE";

	public static final transient String USER_IN_USE_ERROR = "E_SDS_USER_IN_USE";

	public static final transient String USER_NOT_FOUND = "E_SDS_USER_NOT_FOUND";

	private static final long serialVersionUID = 1L;

	private String errorCode;

	private String message;

	/**
	 * Leaves both fields null, so an instance built this way skips the checks in the two-argument
	 * constructor until its setters are called.
	 */
	public ErrorMessage() {
	}

	/**
	 * Passes an empty message to the two-argument constructor. For example, new
	 * ErrorMessage(USER_NOT_FOUND) yields code "E_SDS_USER_NOT_FOUND" and message "", which the
	 * null check below accepts.
	 */
	public ErrorMessage(final String errorCode){
		this(errorCode, "");		
	}

	public ErrorMessage(final String errorCode, final String message) {

		// A null or empty code is rejected with IllegalArgumentException, so new ErrorMessage("")
		// throws before any field is set.
		if (errorCode == null || errorCode.isEmpty()){
			throw new IllegalArgumentException("Código de erro inválido: " + errorCode);
		}

		// Only null is rejected here; an empty message is allowed, and the one-argument
		// constructor relies on that.
		if (message == null){
			throw new IllegalArgumentException("Mensagem de erro inválida: " + message);
		}

		this.errorCode = errorCode;
		this.message = message;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * Unlike the constructor, this setter checks nothing, so a null or empty code can be stored
	 * here.
	 */
	public void setErrorCode(final String errorCode) {
		this.errorCode = errorCode;
	}

	public void setMessage(final String message) {
		this.message = message;
	}

	@Override
	public String toString() {
		return "ErrorResponse [errorCode=" + this.errorCode + ", message=" + this.message + "]";
	}

}
