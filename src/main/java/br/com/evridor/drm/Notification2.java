/*
 * Models a signed notification that pairs a user and device with a Body. Each new instance is
 * stamped at construction with a nonce and an expiration fifteen minutes ahead. The nonce and time
 * recipes match those in Activate's generateFingerprint and computeExpiration, but here the
 * results are stored. Signature starts null and changes only through setSignature.
 */
package br.com.evridor.drm;

import br.com.evridor.adept.AdeptUtil;
import br.com.evridor.adept.AdeptXml;
import br.com.evridor.ereader.codec.EncodingUtils;
import java.util.Date;

public class Notification2 extends BaseModel {
	private static final long SERIAL_VERSION = 1L;

	private String user;

	private String device;

	private String expiration;

	private String nonce;

	private Body body;

	private String signature;

	/**
	 * Runs once per object, so the expiry counts from creation, not from sending. An object built
	 * at clock time T expires at T + 900,000 ms.
	 */
	public Notification2() {
		setNonce(new String(EncodingUtils.encodeBase64(AdeptUtil
				.nextNonce())));
		// Expires fifteen minutes from now.
		setExpiration(AdeptXml.formatDate(new Date(
				System.currentTimeMillis() + (15 * 60 * 1000))));
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public void setBody(Body body) {
		this.body = body;
	}

	public String getDevice() {
		return device;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public String getExpiration() {
		return expiration;
	}

	public void setExpiration(String expiration) {
		this.expiration = expiration;
	}

	public String getNonce() {
		return nonce;
	}

	public void setNonce(String nonce) {
		this.nonce = nonce;
	}

	public Body getBody() {
		return body;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getSignature() {
		return signature;
	}

	@Override
	public String toString() {
		// Labels itself "Notification" rather than with the class name. Body is printed through
		// its own toString.
		return "Notification [body=" + body + ", device=" + device
				+ ", expiration=" + expiration + ", nonce=" + nonce
				+ ", signature=" + signature + ", user=" + user + "]";
	}
}
