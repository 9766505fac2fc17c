/*
 * Groups Passenger objects under an id and a name, with a separate size value; the id, name and
 * passengers setters chain by returning this, while setSize returns void.
 */
package br.com.evridor.model;

import java.io.Serializable;
import java.util.List;

public class PassengerGroup implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private Integer groupId;
	
	private String groupName;
	
	/**
	 * Set independently of passengers, so it need not equal passengers.size(); a group can hold 4
	 * here with only 3 passengers listed.
	 */
	private Integer size;
	
	private List<Passenger> passengers;

	public PassengerGroup setGroupId(final Integer groupId) {
		this.groupId = groupId;
		return this;
	}

	public PassengerGroup setGroupName(final String groupName) {
		this.groupName = groupName;
		return this;
	}

	public PassengerGroup setPassengers(final List<Passenger> passengers) {
		this.passengers = passengers;
		return this;
	}

	public Integer getGroupId() {
		return groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setSize(Integer size) {
		this.size = size;
	}

	public List<Passenger> getPassengers() {
		return passengers;
	}

	public Integer getSize() {
		return size;
	}

}
