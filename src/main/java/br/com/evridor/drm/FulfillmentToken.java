package br.com.evridor.drm;

/**
 * Fulfillment token carried by a Fulfill request.
 */
public class FulfillmentToken extends BaseModel {

	private static final long serialVersionUID = 1L;

}
