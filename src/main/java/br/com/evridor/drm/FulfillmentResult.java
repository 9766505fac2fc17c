package br.com.evridor.drm;

/**
 * Fulfillment result held by an Envelope.
 */
public class FulfillmentResult extends BaseModel {

	private static final long serialVersionUID = 1L;

}
