/*
 * Describes a client device: software and client versions, OS, locale, device type, a fingerprint
 * string and an ActivationToken. Values are stored as given and stay null until set.
 */
package br.com.evridor.drm;

public class TargetDevice extends BaseModel {

	private static final long serialVersionUID = 1L;

	private String softwareVersion;

	private String clientOS;

	private String clientLocale;

	private String clientVersion;

	private String deviceType;

	private String fingerprint;

	private ActivationToken activationToken;

	public String getSoftwareVersion() {
		return this.softwareVersion;
	}

	public void setActivationToken(final ActivationToken activationToken) {
		this.activationToken = activationToken;
	}

	public void setSoftwareVersion(final String softwareVersion) {
		this.softwareVersion = softwareVersion;
	}

	public String getClientOS() {
		return clientOS;
	}

	public void setClientOS(final String clientOS) {
		this.clientOS = clientOS;
	}

	public String getClientLocale() {
		return clientLocale;
	}

	public void setClientLocale(final String clientLocale) {
		this.clientLocale = clientLocale;
	}

	public String getClientVersion() {
		return clientVersion;
	}

	public void setClientVersion(final String clientVersion) {
		this.clientVersion = clientVersion;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(final String deviceType) {
		this.deviceType = deviceType;
	}

	public String getFingerprint() {
		return fingerprint;
	}

	public void setFingerprint(final String fingerprint) {
		this.fingerprint = fingerprint;
	}

	public ActivationToken getActivationToken() {
		return activationToken;
	}

	@Override
	public String toString() {
		// Fields are listed alphabetically, starting with the activation token printed through its
		// own toString.
		return "TargetDevice [activationToken=" + this.activationToken + ", clientLocale=" + this.clientLocale
				+ ", clientOS=" + this.clientOS + ", clientVersion=" + this.clientVersion + ", deviceType="
				+ this.deviceType + ", fingerprint=" + this.fingerprint + ", softwareVersion=" + this.softwareVersion
				+ "]";
	}

}
