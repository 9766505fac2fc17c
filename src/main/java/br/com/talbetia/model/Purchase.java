/*
 * Records an order: order id, shipping method, customer id, reference, note and a payment held as
 * an Item. Setters return this for chaining. Because it implements Serializable, the Item it holds
 * must serialize as well when a Purchase is written.
 */
package br.com.talbetia.model;

import java.io.Serializable;

public class Purchase implements Serializable {
	private static final long SERIAL_VERSION = 1L;

	private String orderId;
	private String shippingMethod;
	private String customerId;
	private String reference;
	private String note;
	/**
	 * Typed as Item, the same class used for basket lines, so the payment carries title, price and
	 * similar fields.
	 */
	private Item payment;

	public Purchase setPayment(Item payment) {
		this.payment = payment;
		return this;
	}

	public Purchase setOrderId(String orderId) {
		this.orderId = orderId;
		return this;
	}

	public String getOrderId() {
		return orderId;
	}

	public Purchase setNote(String note) {
		this.note = note;
		return this;
	}

	public String getNote() {
		return note;
	}

	/**
	 * The parameter is named transactionId but is stored in reference, which getReference reads
	 * back.
	 */
	public Purchase setReference(String transactionId) {
		this.reference = transactionId;
		return this;
	}

	public String getReference() {
		return reference;
	}

	public Purchase setShippingMethod(String shippingMethod) {
		this.shippingMethod = shippingMethod;
		return this;
	}

	public Item getPayment() {
		return payment;
	}

	public Purchase setCustomerId(String customerId) {
		this.customerId = customerId;
		return this;
	}

	public String getShippingMethod() {
		return shippingMethod;
	}

	public String getCustomerId() {
		return customerId;
	}
}
