/*
 * Holds one phone entry as an Integer id, a number, a type and a label, each set through a chained
 * setter that returns this; values are stored as given without format checks.
 */
package br.com.evridor.model;

import java.io.Serializable;

public class Phone implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private Integer phoneId;
	
	/**
	 * Kept as a string, so leading zeros and symbols such as + stay exactly as entered.
	 */
	private String phoneNumber;
	
	private String phoneType;
	
	private String label;

	public Phone setPhoneId(final Integer phoneId) {
		this.phoneId = phoneId;
		return this;
	}

	public Phone setPhoneNumber(final String phoneNumber) {
		this.phoneNumber = phoneNumber;
		return this;
	}

	public Integer getPhoneId() {
		return phoneId;
	}

	public Phone setPhoneType(final String phoneType) {
		this.phoneType = phoneType;
		return this;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public Phone setLabel(final String label) {
		this.label = label;
		return this;
	}

	public String getPhoneType() {
		return phoneType;
	}

	public String getLabel() {
		return label;
	}

}
