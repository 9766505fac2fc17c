/*
 * Plain holder for a loan token: operator and license URLs, signature, a time string, user and a
 * list of loan strings. Every field starts null and changes only through its setter, and no values
 * are generated or checked.
 */
package br.com.evridor.drm;

import java.util.List;

public class LoanToken extends BaseModel {

	private static final long SERIAL_VERSION = 1L;

	private String operatorURL;

	private String signature;

	/**
	 * setLoan stores the caller's list itself, so later changes to that list show through getLoan
	 * and toString.
	 */
	private List<String> loan;
	
	private String time;

	private String user;

	private String licenseURL;

	public List<String> getLoan() {
		return loan;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setLoan(List<String> loan) {
		this.loan = loan;
	}


	public String getTime() {
		return time;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getUser() {
		return user;
	}

	/**
	 * Under JavaBeans naming these accessors form a property called operatorUrl, while the field
	 * and toString use operatorURL.
	 */
	public void setOperatorUrl(String operatorURL) {
		this.operatorURL = operatorURL;
	}

	public String getOperatorUrl() {
		return operatorURL;
	}

	public void setLicenseUrl(String licenseURL) {
		this.licenseURL = licenseURL;
	}

	public String getLicenseUrl() {
		return licenseURL;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getSignature() {
		return signature;
	}

	@Override
	public String toString() {
		return "LoanToken [time=" + time + ", user=" + user + ", operatorURL="
				+ operatorURL + ", licenseURL=" + licenseURL + ", loan=" + loan + ", signature="
				+ signature + "]";
	}
}
