/*
 * Links one typed contact value with an integer rank to a Customer; setters chain by returning
 * this, and nothing is validated or defaulted.
 */
package br.com.evridor.model;

import java.io.Serializable;

public class CustomerContact implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String contactType;
	
	private Integer rank;
	
	private String contactValue;
	
	/**
	 * Holds a reference to the Customer object, not a copy; serializing a contact therefore also
	 * writes that customer.
	 */
	private Customer customer;

	public CustomerContact setCustomer(final Customer customer) {
		this.customer = customer;
		return this;
	}

	public CustomerContact setRank(final Integer rank) {
		this.rank = rank;
		return this;
	}

	public CustomerContact setContactType(final String contactType) {
		this.contactType = contactType;
		return this;
	}

	public String getContactType() {
		return contactType;
	}

	public CustomerContact setContactValue(final String contactValue) {
		this.contactValue = contactValue;
		return this;
	}

	public Integer getRank() {
		return rank;
	}

	public String getContactValue() {
		return contactValue;
	}

	public Customer getCustomer() {
		return customer;
	}

}
