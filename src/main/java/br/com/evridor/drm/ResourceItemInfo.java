/*
 * Describes one item of a resource: resource and item identifiers, a source location, a download
 * type, a license token and metadata. The BookInfo constructor reads resource, resourceItem, src
 * and metadata from it.
 */
package br.com.evridor.drm;

public class ResourceItemInfo extends BaseModel {

	private static final long serialVersionUID = 1L;

	private String downloadType;

	private LicenseToken licenseToken;

	private Metadata metadata;

	private String resource;

	private String resourceItem;

	private String src;

	public String getResource() {
		return resource;
	}

	public void setMetadata(final Metadata metadata) {
		this.metadata = metadata;
	}

	public void setLicenseToken(final LicenseToken licenseToken) {
		this.licenseToken = licenseToken;
	}

	public void setResource(final String resource) {
		this.resource = resource;
	}

	public Metadata getMetadata() {
		return metadata;
	}

	/**
	 * Kept as a string, but BookInfo passes it to Integer.parseInt, so it must hold a decimal
	 * integer such as "1" for that conversion to succeed.
	 */
	public void setResourceItem(final String resourceItem) {
		this.resourceItem = resourceItem;
	}

	public String getResourceItem() {
		return this.resourceItem;
	}

	public void setSrc(final String src) {
		this.src = src;
	}

	public String getSrc() {
		return src;
	}

	public void setDownloadType(final String downloadType) {
		this.downloadType = downloadType;
	}

	public String getDownloadType() {
		return downloadType;
	}

	public LicenseToken getLicenseToken() {
		return licenseToken;
	}

	@Override
	public String toString() {
		return "ResourceItemInfo [downloadType=" + this.downloadType + ", licenseToken=" + this.licenseToken
				+ ", metadata=" + this.metadata + ", resource=" + this.resource + ", resourceItem="
				+ this.resourceItem
				+ ", src=" + this.src + "]";
	}

}
