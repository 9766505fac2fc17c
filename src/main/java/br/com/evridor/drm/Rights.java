/*
 * Pairs a LicenseServiceInfo with a LicenseToken. Both are plain references, null until set, and
 * toString prints each through its own toString.
 */
package br.com.evridor.drm;

public class Rights extends BaseModel {

	private static final long serialVersionUID = 1L;

	private LicenseServiceInfo licenseServiceInfo;

	private LicenseToken licenseToken;

	public LicenseToken getLicenseToken() {
		return licenseToken;
	}

	public void setLicenseServiceInfo(final LicenseServiceInfo licenseServiceInfo) {
		this.licenseServiceInfo = licenseServiceInfo;
	}

	public void setLicenseToken(final LicenseToken licenseToken) {
		this.licenseToken = licenseToken;
	}

	public LicenseServiceInfo getLicenseServiceInfo() {
		return licenseServiceInfo;
	}

	@Override
	public String toString() {
		return "Rights [licenseServiceInfo=" + this.licenseServiceInfo + ", licenseToken=" + this.licenseToken + "]";
	}

}
