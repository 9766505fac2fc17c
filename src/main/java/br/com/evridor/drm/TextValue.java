/*
 * Wraps a single string value, null until set, in a BaseModel subclass.
 */
package br.com.evridor.drm;

public class TextValue extends BaseModel {

	private static final long serialVersionUID = 1L;

	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(final String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return "Text [value=" + this.value + "]";
	}

}
