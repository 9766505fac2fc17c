/*
 * Describes a trip with an id, a name, places, a traveler name, status text, four dates, notes and
 * its list of Reservation objects, all set through chained setters that return this. The dates are
 * mutable java.util.Date objects stored and returned by reference, so a caller who changes a Date
 * after setting or getting it changes this itinerary's value too. Nothing here checks that
 * startDate precedes endDate or keeps createdAt and updatedAt current; they hold whatever the
 * caller last set.
 */
package br.com.evridor.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Itinerary implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private Integer itineraryId;
	
	private String name;
	
	private String destination;
	
	private String origin;
	
	private String travelerName;
	
	/**
	 * Free text; no set of allowed statuses is enforced here.
	 */
	private String status;
	
	private Date startDate;
	
	private Date endDate;
	
	private Date createdAt;
	
	private Date updatedAt;
	
	private String notes;
	
	/**
	 * Reservation also points back to an Itinerary, but setting this list does not set those
	 * back-references, and setting a reservation's itinerary does not add it here; callers must
	 * keep both sides consistent.
	 */
	private List<Reservation> bookings;

	public Itinerary setItineraryId(final Integer itineraryId) {
		this.itineraryId = itineraryId;
		return this;
	}

	public Itinerary setName(final String name) {
		this.name = name;
		return this;
	}

	public Itinerary setStartDate(final Date startDate) {
		this.startDate = startDate;
		return this;
	}

	public Itinerary setBookings(final List<Reservation> bookings) {
		this.bookings = bookings;
		return this;
	}

	public Integer getItineraryId() {
		return itineraryId;
	}

	public Itinerary setDestination(final String destination) {
		this.destination = destination;
		return this;
	}

	public Itinerary setEndDate(final Date endDate) {
		this.endDate = endDate;
		return this;
	}

	public String getName() {
		return name;
	}

	public Itinerary setOrigin(final String origin) {
		this.origin = origin;
		return this;
	}

	public Itinerary setCreatedAt(final Date createdAt) {
		this.createdAt = createdAt;
		return this;
	}

	public String getDestination() {
		return destination;
	}

	public Itinerary setTravelerName(final String travelerName) {
		this.travelerName = travelerName;
		return this;
	}

	public Itinerary setUpdatedAt(final Date updatedAt) {
		this.updatedAt = updatedAt;
		return this;
	}

	public String getOrigin() {
		return origin;
	}

	public Itinerary setStatus(final String status) {
		this.status = status;
		return this;
	}

	public String getTravelerName() {
		return travelerName;
	}

	public Itinerary setNotes(final String notes) {
		this.notes = notes;
		return this;
	}

	public String getStatus() {
		return status;
	}

	public Date getStartDate() {
		return startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	public Date getUpdatedAt() {
		return updatedAt;
	}

	public List<Reservation> getBookings() {
		return bookings;
	}

	public String getNotes() {
		return notes;
	}

}
