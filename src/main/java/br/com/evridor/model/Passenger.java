/*
 * Holds one traveller's personal details: name, document number, nationality, birth place, gender,
 * email, age, loyalty points and notes, keyed by an Integer id. Every setter stores its argument
 * as given and returns this, so a Passenger can be built in one chain, such as new
 * Passenger().setPassengerId(7).setFirstName(f).setAge(30). The class is Serializable, and none of
 * its values are checked.
 */
package br.com.evridor.model;

import java.io.Serializable;

public class Passenger implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private Integer passengerId;
	
	private String firstName;
	
	private String lastName;
	
	private String documentNumber;
	
	private String nationality;
	
	private String birthPlace;
	
	private String gender;
	
	private String email;
	
	/**
	 * A stored number, not derived from any birth date, so it stays the same over time unless it
	 * is set again; null means it was never set.
	 */
	private Integer age;
	
	/**
	 * Boxed Integer with no bounds; adding points means reading, summing and setting again, and a
	 * null value must be handled before summing, because unboxing null throws
	 * NullPointerException.
	 */
	private Integer loyaltyPoints;
	
	private String notes;

	public Passenger setPassengerId(final Integer passengerId) {
		this.passengerId = passengerId;
		return this;
	}

	public Passenger setFirstName(final String firstName) {
		this.firstName = firstName;
		return this;
	}

	public Integer getPassengerId() {
		return passengerId;
	}

	public Passenger setAge(final Integer age) {
		this.age = age;
		return this;
	}

	public Passenger setLastName(final String lastName) {
		this.lastName = lastName;
		return this;
	}

	public String getFirstName() {
		return firstName;
	}

	public Passenger setLoyaltyPoints(final Integer loyaltyPoints) {
		this.loyaltyPoints = loyaltyPoints;
		return this;
	}

	public Passenger setDocumentNumber(final String documentNumber) {
		this.documentNumber = documentNumber;
		return this;
	}

	public String getLastName() {
		return lastName;
	}

	public Passenger setNationality(final String nationality) {
		this.nationality = nationality;
		return this;
	}

	public String getDocumentNumber() {
		return documentNumber;
	}

	public Passenger setBirthPlace(final String birthPlace) {
		this.birthPlace = birthPlace;
		return this;
	}

	public String getNationality() {
		return nationality;
	}

	public Passenger setGender(final String gender) {
		this.gender = gender;
		return this;
	}

	public String getBirthPlace() {
		return birthPlace;
	}

	public Passenger setEmail(final String email) {
		this.email = email;
		return this;
	}

	public String getGender() {
		return gender;
	}

	public Passenger setNotes(final String notes) {
		this.notes = notes;
		return this;
	}

	public String getEmail() {
		return email;
	}

	public Integer getAge() {
		return age;
	}

	public Integer getLoyaltyPoints() {
		return loyaltyPoints;
	}

	public String getNotes() {
		return notes;
	}

}
