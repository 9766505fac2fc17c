/*
 * Describes one line of an order: a sku and quantity, the descriptive fields title, author,
 * publisher, isbn and edition, and per-line shipping method, tracking code, payment method, coupon
 * code, notes, carrier and status text, plus a date. Unlike most model classes in this package,
 * its setters return void, so an OrderLine is filled by separate statements rather than a chain.
 * The class is Serializable and no field is checked.
 */
package br.com.evridor.model;

import java.io.Serializable;
import java.util.Date;

public class OrderLine implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String sku;
	
	/**
	 * Boxed Integer with no range check, so null, 0 or negative quantities are all accepted.
	 */
	private Integer quantity;
	
	private String title;
	
	private String author;
	
	private String publisher;
	
	private String isbn;
	
	private String edition;
	
	private String shippingMethod;
	
	private String trackingCode;
	
	private String paymentMethod;
	
	/**
	 * Only the code string is kept; nothing here links it to a Coupon object or applies its
	 * discount.
	 */
	private String couponCode;
	
	private String notes;
	
	private String carrier;
	
	/**
	 * Free text, independent of the parent Order's paymentStatus; nothing keeps the two
	 * consistent.
	 */
	private String status;
	
	/**
	 * Mutable Date stored and returned by reference, so changing that object afterwards changes
	 * this line's value.
	 */
	private Date lineDate;

	public String getSku() {
		return sku;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public void setLineDate(Date lineDate) {
		this.lineDate = lineDate;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getAuthor() {
		return author;
	}

	public void setPublisher(String publisher) {
		this.publisher = publisher;
	}

	public String getPublisher() {
		return publisher;
	}

	public void setIsbn(String isbn) {
		this.isbn = isbn;
	}

	public String getIsbn() {
		return isbn;
	}

	public void setEdition(String edition) {
		this.edition = edition;
	}

	public String getEdition() {
		return edition;
	}

	public void setShippingMethod(String shippingMethod) {
		this.shippingMethod = shippingMethod;
	}

	public String getShippingMethod() {
		return shippingMethod;
	}

	public void setTrackingCode(String trackingCode) {
		this.trackingCode = trackingCode;
	}

	public String getTrackingCode() {
		return trackingCode;
	}

	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public String getPaymentMethod() {
		return paymentMethod;
	}

	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
	}

	public String getCouponCode() {
		return couponCode;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public String getNotes() {
		return notes;
	}

	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}

	public String getCarrier() {
		return carrier;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getLineDate() {
		return lineDate;
	}

	public String getStatus() {
		return status;
	}

}
