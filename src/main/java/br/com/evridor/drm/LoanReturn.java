/*
 * Carries a loan-return message made of user, device, expiration, nonce, signature and a list of
 * loan strings. The constructor stamps each instance with a nonce and an expiry from HttpHelper.
 * The string fields start as empty strings rather than null, while loan stays null until setLoan.
 */
package br.com.evridor.drm;

import br.com.evridor.ereader.codec.HttpHelper;
import java.util.List;

public class LoanReturn extends BaseModel {

	private static final long serialVersionUID2 = 1L;

	protected String user = "";

	protected String device = "";

	protected String expiration = "";

	protected String nonce = "";

	protected String signature = "";

	/**
	 * Kept by reference, so the list passed to setLoan is the same list getLoan returns.
	 */
	protected List<String> loan;

	/**
	 * A caller that sets only user, device, loan and signature still gets a nonce and an
	 * expiration. setNonce or setExpiration can overwrite them later.
	 */
	public LoanReturn() {
		setNonce(HttpHelper.nextId());
		setExpiration(HttpHelper.formatExpiryDate());
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public void setLoan(List<String> loan) {
		this.loan = loan;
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

	public List<String> getLoan() {
		return loan;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getSignature() {
		return signature;
	}

	@Override
	public String toString() {
		return "LoanReturn [user=" + user + ", device=" + device
				+ ", expiration=" + expiration + ", nonce=" + nonce + ", loan="
				+ loan + ", signature=" + signature + "]";
	}
}
