/*
 * Describes one magazine issue: title, description, periodicity, product id, cover and thumbnail
 * URLs each in normal and HD form, and four time values held as longs. It is a plain holder with
 * void setters and no equals, hashCode or toString override.
 */
package br.com.evridor.rest.message;

public class MagazineIssueDataRest {
	
	/**
	 * The four long times default to 0 when never set, so 0 can't be told apart from an absent
	 * value; this class fixes no unit for them.
	 */
	private long approvedOnReadersTime;
	private long coverDate;
	private String coverUrl;
	/**
	 * A separate field from coverUrl; nothing here derives one from the other, so both must be
	 * set.
	 */
	private String coverUrlHD;
	private String description;
	private String periodicity;
	private String productId;
	/**
	 * A long here, while IssueContentDataRest keeps publicationDate as a String.
	 */
	private long publicationDate;
	private long purchaseTime;
	private String thumbnailURL;
	/**
	 * Set independently of thumbnailURL, like the cover pair above.
	 */
	private String thumbnailURLHD;
	private String title;

	public long getApprovedOnReadersTime() {
		return approvedOnReadersTime;
	}

	public long getCoverDate() {
		return coverDate;
	}

	public String getCoverUrl() {
		return coverUrl;
	}

	public String getCoverUrlHD() {
		return coverUrlHD;
	}

	public String getDescription() {
		return description;
	}

	public String getPeriodicity() {
		return periodicity;
	}

	public String getProductId() {
		return productId;
	}

	public long getPublicationDate() {
		return publicationDate;
	}

	public long getPurchaseTime() {
		return purchaseTime;
	}

	public String getThumbnailURL() {
		return thumbnailURL;
	}

	public String getThumbnailURLHD() {
		return thumbnailURLHD;
	}

	public String getTitle() {
		return title;
	}

	public void setApprovedOnReadersTime(long approvedOnReadersTime) {
		this.approvedOnReadersTime = approvedOnReadersTime;
	}

	public void setCoverDate(long coverDate) {
		this.coverDate = coverDate;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	public void setCoverUrlHD(String coverUrlHD) {
		this.coverUrlHD = coverUrlHD;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setPeriodicity(String periodicity) {
		this.periodicity = periodicity;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setPublicationDate(long publicationDate) {
		this.publicationDate = publicationDate;
	}

	public void setPurchaseTime(long purchaseTime) {
		this.purchaseTime = purchaseTime;
	}

	public void setThumbnailURL(String thumbnailURL) {
		this.thumbnailURL = thumbnailURL;
	}

	public void setThumbnailURLHD(String thumbnailURLHD) {
		this.thumbnailURLHD = thumbnailURLHD;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
