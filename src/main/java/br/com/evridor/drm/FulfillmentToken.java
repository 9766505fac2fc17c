package br.com.evridor.drm;

/**
 * Fulfillment token carried by a Fulfill request. Nothing fills it yet.
 */
public class FulfillmentToken extends BaseModel {

	private static final long serialVersionUID = 1L;

}
