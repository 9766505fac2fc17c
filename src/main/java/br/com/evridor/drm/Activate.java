/*
 * Holds the fields of a device activation message as plain mutable properties: client OS, locale,
 * version, device type, fingerprint, target device and user. Two helpers compute fresh values
 * without storing them: generateFingerprint and computeExpiration return a new string on each
 * call, and the caller decides where to put it. Nothing is generated at construction, so every
 * field but status is null until its setter runs.
 */
package br.com.evridor.drm;

import br.com.evridor.adept.AdeptUtil;
import br.com.evridor.adept.AdeptXml;
import br.com.evridor.ereader.codec.EncodingUtils;
import java.util.Date;

public class Activate extends BaseModel {
	private static final long SERIAL_VERSION = 1L;

	private String clientOS;
	
	private String clientLocale;
	
	private String clientVersion;
	
	private String deviceType;
	
	private String fingerprint;
	
	private TargetDevice targetDevice;
	
	private String nonce;
	
	private String expiration;
	
	private String user;
	
	/**
	 * Starts as "initial"; no method in this class assigns it afterwards, so getStatus returns
	 * that value.
	 */
	private String status = "initial";


	public String getClientOS() {
		return clientOS;
	}

	public void setTargetDevice(TargetDevice targetDevice) {
		this.targetDevice = targetDevice;
	}

	public void setClientOS(String clientOS) {
		this.clientOS = clientOS;
	}

	public String getClientLocale() {
		return clientLocale;
	}

	public void setClientLocale(String clientLocale) {
		this.clientLocale = clientLocale;
	}
	
	public String getClientVersion() {
		return clientVersion;
	}

	public void setClientVersion(String clientVersion) {
		this.clientVersion = clientVersion;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public String getFingerprint() {
		return fingerprint;
	}

	public void setFingerprint(String fingerprint) {
		this.fingerprint = fingerprint;
	}

	public TargetDevice getTargetDevice() {
		return targetDevice;
	}

	public void setUser(String user) {
		this.user = user;
	}

	/**
	 * Leaves the fingerprint field untouched; a caller that wants to keep the value must pass it
	 * to setFingerprint. The string is built from what EncodingUtils.encodeBase64 returns for
	 * AdeptUtil.nextNonce().
	 */
	public String generateFingerprint() {
		return new String(EncodingUtils.encodeBase64(AdeptUtil
				.nextNonce()));
	}

	// Fifteen minutes from now.
	public String computeExpiration() {
		// 15 * 60 * 1000 is 900,000 ms, computed in int without overflow and then added to the
		// long clock. A clock at 1,000,000 ms gives a Date at 1,900,000 ms, which
		// AdeptXml.formatDate renders. Nothing is stored.
		return AdeptXml.formatDate(new Date(System.currentTimeMillis()
				+ (15 * 60 * 1000)));
	}

	public String getUser() {
		return user;
	}

	public String getStatus() {
		return status;
	}
	
	@Override
	public String toString() {
		// Prints every field except status.
		return "Activate [clientLocale=" + clientLocale + ", clientOS="
				+ clientOS + ", clientVersion=" + clientVersion
				+ ", deviceType=" + deviceType + ", expiration=" + expiration
				+ ", fingerprint=" + fingerprint + ", nonce=" + nonce
				+ ", targetDevice=" + targetDevice + ", user=" + user + "]";
	}
}
