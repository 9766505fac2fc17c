/*
 * Holds one payment card's details as strings: holder, number, expiry month and year, security
 * code, brand, billing postal code, issuer, a token and the last four digits, under an Integer id.
 * Each setter stores its argument as given and returns this for chaining. Nothing in the class
 * masks, checks or derives any value.
 */
package br.com.evridor.model;

import java.io.Serializable;

public class PaymentCard implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private Integer paymentId;
	
	private String cardHolder;
	
	private String cardNumber;
	
	/**
	 * Month and year are separate strings with no format check, so 3 and 03 are both accepted, and
	 * as strings they are not equal.
	 */
	private String expiryMonth;
	
	private String expiryYear;
	
	private String securityCode;
	
	private String brand;
	
	private String billingZip;
	
	private String issuer;
	
	/**
	 * Stored as an opaque string alongside the other card fields; nothing here ties it to
	 * cardNumber.
	 */
	private String token;
	
	/**
	 * Set independently of cardNumber: nothing derives it from the number's final four characters
	 * or checks that they match.
	 */
	private String lastFour;

	public PaymentCard setPaymentId(final Integer paymentId) {
		this.paymentId = paymentId;
		return this;
	}

	public PaymentCard setCardHolder(final String cardHolder) {
		this.cardHolder = cardHolder;
		return this;
	}

	public Integer getPaymentId() {
		return paymentId;
	}

	public PaymentCard setCardNumber(final String cardNumber) {
		this.cardNumber = cardNumber;
		return this;
	}

	public String getCardHolder() {
		return cardHolder;
	}

	public PaymentCard setExpiryMonth(final String expiryMonth) {
		this.expiryMonth = expiryMonth;
		return this;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public PaymentCard setExpiryYear(final String expiryYear) {
		this.expiryYear = expiryYear;
		return this;
	}

	public String getExpiryMonth() {
		return expiryMonth;
	}

	public PaymentCard setSecurityCode(final String securityCode) {
		this.securityCode = securityCode;
		return this;
	}

	public String getExpiryYear() {
		return expiryYear;
	}

	public PaymentCard setBrand(final String brand) {
		this.brand = brand;
		return this;
	}

	public String getSecurityCode() {
		return securityCode;
	}

	public PaymentCard setBillingZip(final String billingZip) {
		this.billingZip = billingZip;
		return this;
	}

	public String getBrand() {
		return brand;
	}

	public PaymentCard setIssuer(final String issuer) {
		this.issuer = issuer;
		return this;
	}

	public String getBillingZip() {
		return billingZip;
	}

	public PaymentCard setToken(final String token) {
		this.token = token;
		return this;
	}

	public String getIssuer() {
		return issuer;
	}

	public PaymentCard setLastFour(final String lastFour) {
		this.lastFour = lastFour;
		return this;
	}

	public String getToken() {
		return token;
	}

	public String getLastFour() {
		return lastFour;
	}

}
