/*
 * Records one shipment's tracking number, carrier, weight, origin and destination cities, and ship
 * and delivery dates, each set through a setter that returns this. Nothing checks that
 * deliveryDate falls after shipDate or that the weight is positive.
 */
package br.com.evridor.model;

import java.io.Serializable;
import java.util.Date;

public class Shipment implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String trackingNumber;
	
	private String carrier;
	
	/**
	 * Whole grams as an Integer: 1.25 kg is stored as 1250, and fractions of a gram cannot be
	 * represented.
	 */
	private Integer weightGrams;
	
	private String originCity;
	
	private String destinationCity;
	
	/**
	 * Both dates are mutable and held by reference, so changing a Date after passing it in changes
	 * this shipment.
	 */
	private Date shipDate;
	
	private Date deliveryDate;

	public Shipment setWeightGrams(final Integer weightGrams) {
		this.weightGrams = weightGrams;
		return this;
	}

	public Shipment setTrackingNumber(final String trackingNumber) {
		this.trackingNumber = trackingNumber;
		return this;
	}

	public Shipment setShipDate(final Date shipDate) {
		this.shipDate = shipDate;
		return this;
	}

	public String getTrackingNumber() {
		return trackingNumber;
	}

	public Shipment setCarrier(final String carrier) {
		this.carrier = carrier;
		return this;
	}

	public Shipment setDeliveryDate(final Date deliveryDate) {
		this.deliveryDate = deliveryDate;
		return this;
	}

	public String getCarrier() {
		return carrier;
	}

	public Shipment setOriginCity(final String originCity) {
		this.originCity = originCity;
		return this;
	}

	public Integer getWeightGrams() {
		return weightGrams;
	}

	public Shipment setDestinationCity(final String destinationCity) {
		this.destinationCity = destinationCity;
		return this;
	}

	public String getOriginCity() {
		return originCity;
	}

	public String getDestinationCity() {
		return destinationCity;
	}

	public Date getShipDate() {
		return shipDate;
	}

	public Date getDeliveryDate() {
		return deliveryDate;
	}

}
