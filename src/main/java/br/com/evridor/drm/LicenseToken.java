package br.com.evridor.drm;

/**
 * License token of a resource item or of Rights.
 */
public class LicenseToken extends BaseModel {

	private static final long serialVersionUID = 1L;

}
