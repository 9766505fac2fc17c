/*
 * Carries one postal address as four nullable fields set through chained setters that return this,
 * e.g. new Address().setStreet(s).setCity(c); nothing validates or normalises the values, and the
 * class is Serializable.
 */
package br.com.evridor.model;

import java.io.Serializable;

public class Address implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Boxed Integer, so an address not yet given an id reads back as null rather than 0.
	 */
	private Integer addressId;
	
	private String street;
	
	private String city;
	
	private String postalCode;

	public Address setAddressId(final Integer addressId) {
		this.addressId = addressId;
		return this;
	}

	public Address setStreet(final String street) {
		this.street = street;
		return this;
	}

	public Integer getAddressId() {
		return addressId;
	}

	public Address setCity(final String city) {
		this.city = city;
		return this;
	}

	public String getStreet() {
		return street;
	}

	public Address setPostalCode(final String postalCode) {
		this.postalCode = postalCode;
		return this;
	}

	public String getCity() {
		return city;
	}

	public String getPostalCode() {
		return postalCode;
	}

}
