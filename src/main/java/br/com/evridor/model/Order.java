/*
 * Holds one order's header data: its customer id, payment status, shipping and billing addresses
 * as strings, currency, channel, notes, date and a list of OrderLine items. Most setters return
 * this for chaining, but setItems returns void, so it must be called as its own statement rather
 * than inside a chain. The class is Serializable and validates nothing.
 */
package br.com.evridor.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Order implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * A String id, whereas customerId below is an Integer.
	 */
	private String orderId;
	
	private Integer customerId;
	
	private String paymentStatus;
	
	private String shippingAddress;
	
	private String billingAddress;
	
	/**
	 * Set independently of items: nothing keeps itemCount equal to items.size(), so an order can
	 * report, say, 3 while its list holds 2 lines or is null.
	 */
	private Integer itemCount;
	
	private String currency;
	
	private String channel;
	
	private String notes;
	
	private Date orderDate;
	
	private List<OrderLine> items;

	public Order setCustomerId(final Integer customerId) {
		this.customerId = customerId;
		return this;
	}

	public Order setOrderId(final String orderId) {
		this.orderId = orderId;
		return this;
	}

	public Order setOrderDate(final Date orderDate) {
		this.orderDate = orderDate;
		return this;
	}

	public String getOrderId() {
		return orderId;
	}

	/**
	 * Returns void, unlike the other setters here, and stores the caller's list reference without
	 * copying it.
	 */
	public void setItems(List<OrderLine> items) {
		this.items = items;
	}

	public Order setItemCount(final Integer itemCount) {
		this.itemCount = itemCount;
		return this;
	}

	public Order setPaymentStatus(final String paymentStatus) {
		this.paymentStatus = paymentStatus;
		return this;
	}

	public Integer getCustomerId() {
		return customerId;
	}

	public Order setShippingAddress(final String shippingAddress) {
		this.shippingAddress = shippingAddress;
		return this;
	}

	public String getPaymentStatus() {
		return paymentStatus;
	}

	public Order setBillingAddress(final String billingAddress) {
		this.billingAddress = billingAddress;
		return this;
	}

	public String getShippingAddress() {
		return shippingAddress;
	}

	public Order setCurrency(final String currency) {
		this.currency = currency;
		return this;
	}

	public String getBillingAddress() {
		return billingAddress;
	}

	public Order setChannel(final String channel) {
		this.channel = channel;
		return this;
	}

	public Integer getItemCount() {
		return itemCount;
	}

	public Order setNotes(final String notes) {
		this.notes = notes;
		return this;
	}

	public String getCurrency() {
		return currency;
	}

	public String getChannel() {
		return channel;
	}

	public String getNotes() {
		return notes;
	}

	public Date getOrderDate() {
		return orderDate;
	}

	public List<OrderLine> getItems() {
		return items;
	}

}
