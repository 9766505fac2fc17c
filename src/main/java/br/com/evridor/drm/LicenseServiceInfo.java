package br.com.evridor.drm;

/**
 * License service endpoint data held by Rights.
 */
public class LicenseServiceInfo extends BaseModel {

	private static final long serialVersionUID = 1L;

}
