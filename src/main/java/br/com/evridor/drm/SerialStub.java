/*
 * Extends BaseModel without adding any state beyond its serialVersionUID.
 */
package br.com.evridor.drm;

public class SerialStub extends BaseModel {

	private static final long serialVersionUID = 1L;

}
