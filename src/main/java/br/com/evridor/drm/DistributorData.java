/*
 * Holds the same nine distributor fields as Distributor, but as a BaseModel subclass; Distributor
 * copies to and from this form. The fields are plain mutable values with no validation, and the
 * two Integer limits may be null. getVersion returns the class's serialization constant, which is
 * 1.
 */
package br.com.evridor.drm;

public class DistributorData  extends BaseModel {
	private static final long serialVersionUID = 1L;
	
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
	private Integer maxLoanCount;
	private Integer linkExpiration;
	
	public String getName() {
		return name;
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
	 * Prints every field in alphabetical order, matching Distributor's output except for the class
	 * label.
	 */
	@Override
	public String toString() {
		return "DistributorData [description=" + description
				+ ", distributorURL=" + distributorURL + ", id=" + id
				+ ", linkExpiration=" + linkExpiration + ", maxLoanCount="
				+ maxLoanCount + ", name=" + name + ", notifyURL=" + notifyURL
				+ ", publicKey=" + publicKey + ", sharedSecret=" + sharedSecret
				+ "]";
	}
    
}
