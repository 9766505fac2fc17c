/*
 * Serializable distributor settings: id, shared secret, public key, two URLs, name, description
 * and two integer limits. It implements Serializable directly rather than extending BaseModel.
 * copyFrom and toDistributorData convert field by field to and from DistributorData, which has the
 * same nine fields. Both conversions cover every field, so a round trip yields equal values, and
 * the String and Integer objects are shared rather than duplicated.
 */
package br.com.evridor.drm;

import java.io.Serializable;

public class Distributor  implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Returns the serialization version constant, which is 1.
	 */
	public static long getVersion() {
    	return serialVersionUID;
    }

	private String id;
	private String sharedSecret;
	private String publicKey;
	private String distributorURL;
	private String notifyURL;
	private String name;
	private String description;
	/**
	 * Boxed Integers, so either limit may be null when unset, and unboxing a null throws
	 * NullPointerException.
	 */
	private Integer maxLoanCount;
	private Integer linkExpiration;
	
	public String getName() {
		return name;
	}
	/**
	 * Overwrites all nine fields, copying nulls from the source as well. A null argument throws
	 * NullPointerException at the first getter, before any field changes.
	 */
	public void copyFrom(DistributorData distributor) {
		setName(distributor.getName());
		setDescription(distributor.getDescription());
		setDistributorURL(distributor.getDistributorURL());
		setId(distributor.getId());
		setLinkExpiration(distributor.getLinkExpiration());
		setMaxLoanCount(distributor.getMaxLoanCount());
		setNotifyURL(distributor.getNotifyURL());
		setPublicKey(distributor.getPublicKey());
		setSharedSecret(distributor.getSharedSecret());
	}
	public void setMaxLoanCount(Integer maxLoanCount) {
		this.maxLoanCount = maxLoanCount;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getId() {
		return id;
	}
	public void setLinkExpiration(Integer linkExpiration) {
		this.linkExpiration = linkExpiration;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getNotifyURL() {
		return notifyURL;
	}
	public void setNotifyURL(String notifyURL) {
		this.notifyURL = notifyURL;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public Integer getMaxLoanCount() {
		return maxLoanCount;
	}
	public void setSharedSecret(String sharedSecret) {
		this.sharedSecret = sharedSecret;
	}
	public Integer getLinkExpiration() {
		return linkExpiration;
	}
	public void setPublicKey(String publicKey) {
		this.publicKey = publicKey;
	}
	public String getSharedSecret() {
		return sharedSecret;
	}
	public void setDistributorURL(String distributorURL) {
		this.distributorURL = distributorURL;
	}
	public String getPublicKey() {
		return publicKey;
	}
	public String getDistributorURL() {
		return distributorURL;
	}
	/**
	 * Builds a new DistributorData on each call, so later changes to it do not affect this object.
	 */
	public DistributorData toDistributorData() {
		DistributorData distributor = new DistributorData(); 
		distributor.setName(getName());
		distributor.setDescription(getDescription());
		distributor.setDistributorURL(getDistributorURL());
		distributor.setId(getId());
		distributor.setLinkExpiration(getLinkExpiration());
		distributor.setMaxLoanCount(getMaxLoanCount());
		distributor.setNotifyURL(getNotifyURL());
		distributor.setPublicKey(getPublicKey());
		distributor.setSharedSecret(getSharedSecret());
		return distributor;
	}
	@Override
	public String toString() {
		return "Distributor [description=" + description
				+ ", distributorURL=" + distributorURL + ", id=" + id
				+ ", linkExpiration=" + linkExpiration + ", maxLoanCount="
				+ maxLoanCount + ", name=" + name + ", notifyURL=" + notifyURL
				+ ", publicKey=" + publicKey + ", sharedSecret=" + sharedSecret
				+ "]";
	}

}
