/*
 * Wraps one request: an action name, an auth value that defaults to "builtin", an optional
 * distributor ID and any BaseModel as payload. Construction sets up the same Base64 nonce and
 * 15-minute expiration as ProtectedPackage.
 */
package br.com.evridor.drm;

import java.util.Date;

import br.com.evridor.adept.AdeptUtil;
import br.com.evridor.adept.AdeptXml;
import br.com.evridor.ereader.codec.EncodingUtils;

public class RequestMessage extends BaseModel {

	private static final long serialVersionUID = 1L;

	protected String action = "";

	protected String auth = "builtin";

	protected BaseModel data;

	protected String expiration = "";

	protected String nonce = "";

	protected String distributorID;

	public RequestMessage() {
		super();
		// Overwrites the empty-string defaults, so a caller that needs a fixed nonce or expiration
		// must call the setters after construction.
		this.setNonce(new String(EncodingUtils.encodeBase64(AdeptUtil.nextNonce())));
		this.setExpiration(AdeptXml.formatDate(new Date(System.currentTimeMillis() + 900000)));
	}

	public BaseModel getData() {
		return this.data;
	}

	public void setData(final BaseModel data) {
		this.data = data;
	}

	public void setAction(final String action) {
		this.action = action;
	}

	public String getAction() {
		return this.action;
	}

	public void setAuth(final String auth) {
		this.auth = auth;
	}

	public String getAuth() {
		return this.auth;
	}

	public void setNonce(final String nonce) {
		this.nonce = nonce;
	}

	public String getNonce() {
		return this.nonce;
	}

	public void setExpiration(final String expiration) {
		this.expiration = expiration;
	}

	public String getExpiration() {
		return this.expiration;
	}

	public void setDistributorID(final String distributorID) {
		this.distributorID = distributorID;
	}

	public String getDistributorID() {
		return this.distributorID;
	}

	@Override
	public String toString() {
		// Prints data through that object's own toString, so the payload class decides how its
		// nested fields appear.
		return "Request [action=" + this.action + ", auth=" + this.auth + ", data=" + this.data + ", distributorID="
				+ this.distributorID + ", expiration=" + this.expiration + ", nonce=" + this.nonce + "]";
	}

}
