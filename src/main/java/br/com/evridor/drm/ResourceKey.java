/*
 * Stores five string values for one resource: the resource ID, a voucher, an encryption key,
 * permissions and a default item, with no parsing or checks. Unlike ProtectedPackage, the
 * permissions here are a single string rather than a Permissions object.
 */
package br.com.evridor.drm;

public class ResourceKey extends BaseModel {

	private static final long serialVersionUID = 1L;

	private String defaultItem;

	private String encryptionKey;

	private String permissions;

	private String resource;

	private String voucher;

	public void setResource(final String resource) {
		this.resource = resource;
	}

	public String getResource() {
		return this.resource;
	}

	public void setVoucher(final String voucher) {
		this.voucher = voucher;
	}

	public String getVoucher() {
		return this.voucher;
	}

	public void setEncryptionKey(final String encryptionKey) {
		this.encryptionKey = encryptionKey;
	}

	public String getEncryptionKey() {
		return this.encryptionKey;
	}

	public void setPermissions(final String permissions) {
		this.permissions = permissions;
	}

	public String getPermissions() {
		return this.permissions;
	}

	public void setDefaultItem(final String defaultItem) {
		this.defaultItem = defaultItem;
	}

	public String getDefaultItem() {
		return this.defaultItem;
	}

	@Override
	public String toString() {
		// Every field appears in the text, the encryption key included.
		return "ResourceKey [defaultItem=" + this.defaultItem + ", encryptionKey=" + this.encryptionKey + ", permissions="
				+ this.permissions + ", resource=" + this.resource + ", voucher=" + this.voucher + "]";
	}

}
