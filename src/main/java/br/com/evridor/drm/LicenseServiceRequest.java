package br.com.evridor.drm;

/**
 * License service request (ModelFactory.createSubscription).
 */
public class LicenseServiceRequest extends BaseModel {

	private static final long serialVersionUID = 1L;

}
