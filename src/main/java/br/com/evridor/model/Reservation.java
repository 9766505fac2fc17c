/*
 * Describes one booking: check-in and check-out dates, guest and room counts, room type, booking
 * time, tags, priority, a note and a confirmation code, plus a reference back to its Itinerary.
 * Every setter stores its argument as given and returns this for chaining. Nothing checks that
 * check-out follows check-in or that the counts are positive.
 */
package br.com.evridor.model;

import java.io.Serializable;
import java.util.Date;

public class Reservation implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private Integer bookingId;
	
	private Date checkInDate;
	
	private Date checkOutDate;
	
	private Integer guestCount;
	
	private Integer roomCount;
	
	private String roomType;
	
	private Date bookedAt;
	
	/**
	 * Setting this does not add the reservation to the itinerary's bookings list. When both sides
	 * are set, Java serialization handles the cycle, but any code that walks the object graph
	 * recursively must stop at this back-reference.
	 */
	private Itinerary itinerary;
	
	/**
	 * The array is stored and returned as the same object, so writing into the array that getTags
	 * returns changes this reservation's tags; null means no tags were set.
	 */
	private String[] tags;
	
	private Integer priority;
	
	private String note;
	
	private String confirmationCode;

	public Reservation setItinerary(final Itinerary itinerary) {
		this.itinerary = itinerary;
		return this;
	}

	public Reservation setBookingId(final Integer bookingId) {
		this.bookingId = bookingId;
		return this;
	}

	public Reservation setRoomType(final String roomType) {
		this.roomType = roomType;
		return this;
	}

	public Reservation setCheckInDate(final Date checkInDate) {
		this.checkInDate = checkInDate;
		return this;
	}

	public Reservation setTags(final String[] tags) {
		this.tags = tags;
		return this;
	}

	public Integer getBookingId() {
		return bookingId;
	}

	public Reservation setGuestCount(final Integer guestCount) {
		this.guestCount = guestCount;
		return this;
	}

	public Reservation setNote(final String note) {
		this.note = note;
		return this;
	}

	public Reservation setCheckOutDate(final Date checkOutDate) {
		this.checkOutDate = checkOutDate;
		return this;
	}

	public Date getCheckInDate() {
		return checkInDate;
	}

	public Reservation setRoomCount(final Integer roomCount) {
		this.roomCount = roomCount;
		return this;
	}

	public Reservation setConfirmationCode(final String confirmationCode) {
		this.confirmationCode = confirmationCode;
		return this;
	}

	public Reservation setBookedAt(final Date bookedAt) {
		this.bookedAt = bookedAt;
		return this;
	}

	public Date getCheckOutDate() {
		return checkOutDate;
	}

	public Reservation setPriority(final Integer priority) {
		this.priority = priority;
		return this;
	}

	public Integer getGuestCount() {
		return guestCount;
	}

	public Integer getRoomCount() {
		return roomCount;
	}

	public String getRoomType() {
		return roomType;
	}

	public Date getBookedAt() {
		return bookedAt;
	}

	public Itinerary getItinerary() {
		return itinerary;
	}

	public String[] getTags() {
		return tags;
	}

	public Integer getPriority() {
		return priority;
	}

	public String getNote() {
		return note;
	}

	public String getConfirmationCode() {
		return confirmationCode;
	}

}
