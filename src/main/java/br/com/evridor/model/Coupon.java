/*
 * Describes one discount coupon as a code, a description and a percentage, each set through
 * chained setters that return this; the class is Serializable and applies no checks.
 */
package br.com.evridor.model;

import java.io.Serializable;

public class Coupon implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Stored as given with no range check, so null, or values below 0 or above 100, are accepted.
	 */
	private Integer discountPercent;
	
	private String code;
	
	private String description;

	public Coupon setDiscountPercent(final Integer discountPercent) {
		this.discountPercent = discountPercent;
		return this;
	}

	public Coupon setCode(final String code) {
		this.code = code;
		return this;
	}

	public Integer getDiscountPercent() {
		return discountPercent;
	}

	public Coupon setDescription(final String description) {
		this.description = description;
		return this;
	}

	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

}
