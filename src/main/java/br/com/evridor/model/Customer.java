/*
 * Aggregates a customer's identity with lists of phones, addresses, payment cards and passenger
 * groups, all set through chained setters that return this. The list setters store the caller's
 * list reference itself, so later changes to that list, or to the list a getter returns, are
 * visible through this object. Any list left unset reads back as null, not as an empty list.
 */
package br.com.evridor.model;

import java.io.Serializable;
import java.util.List;

public class Customer implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Boxed Integer: null until set, which is distinct from an id of 0.
	 */
	private Integer customerId;
	
	private String firstName;
	
	private String lastName;
	
	private String email;
	
	/**
	 * Each list field starts null, so callers must check for null before iterating.
	 */
	private List<Phone> phones;
	
	private List<Address> addresses;
	
	private List<PaymentCard> payments;
	
	private List<PassengerGroup> groups;

	public Customer setCustomerId(final Integer customerId) {
		this.customerId = customerId;
		return this;
	}

	public Customer setFirstName(final String firstName) {
		this.firstName = firstName;
		return this;
	}

	public Customer setPhones(final List<Phone> phones) {
		this.phones = phones;
		return this;
	}

	public Integer getCustomerId() {
		return customerId;
	}

	public Customer setLastName(final String lastName) {
		this.lastName = lastName;
		return this;
	}

	public Customer setAddresses(final List<Address> addresses) {
		this.addresses = addresses;
		return this;
	}

	public String getFirstName() {
		return firstName;
	}

	public Customer setEmail(final String email) {
		this.email = email;
		return this;
	}

	public Customer setPayments(final List<PaymentCard> payments) {
		this.payments = payments;
		return this;
	}

	public String getLastName() {
		return lastName;
	}

	public Customer setGroups(final List<PassengerGroup> groups) {
		this.groups = groups;
		return this;
	}

	public String getEmail() {
		return email;
	}

	public List<Phone> getPhones() {
		return phones;
	}

	public List<Address> getAddresses() {
		return addresses;
	}

	public List<PaymentCard> getPayments() {
		return payments;
	}

	public List<PassengerGroup> getGroups() {
		return groups;
	}

}
