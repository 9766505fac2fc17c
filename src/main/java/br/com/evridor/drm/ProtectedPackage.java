/*
 * Carries one package of resource data: action, resource and item number, metadata, permissions
 * and two raw byte arrays. Each new instance also gets a nonce and an expiration when it is built.
 * Fields are set and read directly with no checks.
 */
package br.com.evridor.drm;

import java.util.Date;

import br.com.evridor.adept.AdeptUtil;
import br.com.evridor.adept.AdeptXml;
import br.com.evridor.ereader.codec.EncodingUtils;

public class ProtectedPackage extends BaseModel {

	private static final long serialVersionUID = 1L;

	protected String nonce = "";

	protected String expiration = "";

	private String action;

	private Metadata metadata;

	private Permissions permissions;

	/**
	 * Defaults to 1, but as an Integer it accepts setItem(null), after which getItem returns null.
	 */
	private Integer item = 1;

	private String resource;

	private byte[] dataBytes;

	private byte[] keyBytes;

	public ProtectedPackage() {
		super();
		// The nonce from AdeptUtil.nextNonce is Base64-encoded into a String. The expiration is
		// the current time plus 900000 ms (15 minutes), formatted by AdeptXml.formatDate. Both
		// empty-string defaults are therefore replaced before the constructor returns.
		this.setNonce(new String(EncodingUtils.encodeBase64(AdeptUtil.nextNonce())));
		this.setExpiration(AdeptXml.formatDate(new Date(System.currentTimeMillis() + 900000)));
	}

	public String getNonce() {
		return this.nonce;
	}

	public void setMetadata(final Metadata metadata) {
		this.metadata = metadata;
	}

	public void setPermissions(final Permissions permissions) {
		this.permissions = permissions;
	}

	public void setItem(final Integer item) {
		this.item = item;
	}

	public void setNonce(final String nonce) {
		this.nonce = nonce;
	}

	public void setDataBytes(final byte[] dataBytes) {
		this.dataBytes = dataBytes;
	}

	public String getExpiration() {
		return this.expiration;
	}

	public void setExpiration(final String expiration) {
		this.expiration = expiration;
	}

	public void setKeyBytes(final byte[] keyBytes) {
		this.keyBytes = keyBytes;
	}

	public Integer getItem() {
		return this.item;
	}

	public void setAction(final String action) {
		this.action = action;
	}

	public Metadata getMetadata() {
		return this.metadata;
	}

	public void setResource(final String resource) {
		this.resource = resource;
	}

	public Permissions getPermissions() {
		return this.permissions;
	}

	public byte[] getDataBytes() {
		return this.dataBytes;
	}

	public byte[] getKeyBytes() {
		return this.keyBytes;
	}

	public String getAction() {
		return this.action;
	}

	public String getResource() {
		return this.resource;
	}

	@Override
	public String toString() {
		// Leaves dataBytes and keyBytes out of the text.
		return "Package [action=" + this.action + ", expiration=" + this.expiration + ", item=" + this.item
				+ ", metadata=" + this.metadata + ", nonce=" + this.nonce + ", permissions=" + this.permissions
				+ ", resource=" + this.resource + "]";
	}

}
