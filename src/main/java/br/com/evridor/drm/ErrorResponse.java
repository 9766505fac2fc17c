/*
 * Holds one error data string; the field is protected so subclasses can read it directly.
 */
package br.com.evridor.drm;

public class ErrorResponse extends BaseModel {
	private static final long serialVersionUID = 1L;
	
	protected String data;
	
	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}


	@Override
	public String toString() {
		return "Error [data=" + data + "]";
	}
}
