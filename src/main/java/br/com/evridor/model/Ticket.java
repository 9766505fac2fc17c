/*
 * Describes one ticket: its number, quantity, seat, gate and boarding zone, departure and arrival
 * times, origin and destination, duration, carrier name, class, status and price, plus a reference
 * to the Reservation it belongs to. Every setter stores its argument as given and returns this, so
 * a ticket can be built in one chain. Nothing derives one field from another or checks the fields
 * against each other.
 */
package br.com.evridor.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class Ticket implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String ticketNumber;
	
	private Integer quantity;
	
	private Integer seatNumber;
	
	private Integer gateNumber;
	
	private String boardingZone;
	
	private Date departureTime;
	
	private Date arrivalTime;
	
	private String origin;
	
	private String destination;
	
	/**
	 * Stored separately from the two times: nothing computes it from arrivalTime minus
	 * departureTime, so a ticket departing 10:00 and arriving 12:30 may hold any value here, not
	 * only 150.
	 */
	private Integer durationMinutes;
	
	private String carrierName;
	
	private String flightClass;
	
	private String status;
	
	/**
	 * BigDecimal keeps exact decimal amounts, e.g. 19.90 stays 19.90 with scale 2; the ticket
	 * holds no currency, and nothing here multiplies the price by quantity.
	 */
	private BigDecimal price;
	
	/**
	 * One-way link: setting it does not register the ticket anywhere on the Reservation, which has
	 * no ticket field.
	 */
	private Reservation reservation;

	public Ticket setReservation(final Reservation reservation) {
		this.reservation = reservation;
		return this;
	}

	public Ticket setQuantity(final Integer quantity) {
		this.quantity = quantity;
		return this;
	}

	public Ticket setTicketNumber(final String ticketNumber) {
		this.ticketNumber = ticketNumber;
		return this;
	}

	public Ticket setPrice(final BigDecimal price) {
		this.price = price;
		return this;
	}

	public Ticket setDepartureTime(final Date departureTime) {
		this.departureTime = departureTime;
		return this;
	}

	public String getTicketNumber() {
		return ticketNumber;
	}

	public Ticket setSeatNumber(final Integer seatNumber) {
		this.seatNumber = seatNumber;
		return this;
	}

	public Ticket setBoardingZone(final String boardingZone) {
		this.boardingZone = boardingZone;
		return this;
	}

	public Ticket setArrivalTime(final Date arrivalTime) {
		this.arrivalTime = arrivalTime;
		return this;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public Ticket setGateNumber(final Integer gateNumber) {
		this.gateNumber = gateNumber;
		return this;
	}

	public Ticket setOrigin(final String origin) {
		this.origin = origin;
		return this;
	}

	public Integer getSeatNumber() {
		return seatNumber;
	}

	public Ticket setDurationMinutes(final Integer durationMinutes) {
		this.durationMinutes = durationMinutes;
		return this;
	}

	public Ticket setDestination(final String destination) {
		this.destination = destination;
		return this;
	}

	public Integer getGateNumber() {
		return gateNumber;
	}

	public Ticket setCarrierName(final String carrierName) {
		this.carrierName = carrierName;
		return this;
	}

	public String getBoardingZone() {
		return boardingZone;
	}

	public Ticket setFlightClass(final String flightClass) {
		this.flightClass = flightClass;
		return this;
	}

	public Date getDepartureTime() {
		return departureTime;
	}

	public Ticket setStatus(final String status) {
		this.status = status;
		return this;
	}

	public Date getArrivalTime() {
		return arrivalTime;
	}

	public String getOrigin() {
		return origin;
	}

	public String getDestination() {
		return destination;
	}

	public Integer getDurationMinutes() {
		return durationMinutes;
	}

	public String getCarrierName() {
		return carrierName;
	}

	public String getFlightClass() {
		return flightClass;
	}

	public String getStatus() {
		return status;
	}

	public Reservation getReservation() {
		return reservation;
	}

	public BigDecimal getPrice() {
		return price;
	}

}
