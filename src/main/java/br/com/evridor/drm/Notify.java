/*
 * Pairs a notify URL with a Body. Both start null and are plain settable properties, with no
 * values generated at construction.
 */
package br.com.evridor.drm;

public class Notify extends BaseModel {

	private static final long SERIAL_VERSION = 1L;

	private String notifyURL;

	private Body body;

	public String getNotifyUrl() {
		return notifyURL;
	}

	public void setBody(Body body) {
		this.body = body;
	}

	public void setNotifyUrl(String notifyURL) {
		this.notifyURL = notifyURL;
	}

	public Body getBody() {
		return body;
	}

	@Override
	public String toString() {
		return "Notify [body=" + body + ", notifyURL=" + notifyURL + "]";
	}
}
