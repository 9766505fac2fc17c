/*
 * Describes one issue entry: identifiers, title, description, dates and state as Strings, plus a
 * nested BrokerDataRest and a LibraryPreviewUrlDataRest. It is the element type of the array held
 * by IssueDataRest, which IssuesDataRest wraps in turn, so data nested as issues, then an issue
 * array, then entries maps onto these three classes. Setters return void, so it is filled one
 * field per statement. With no equals or hashCode override, two entries with the same fields are
 * still unequal.
 */
package br.com.evridor.rest.message;

public class IssueContentDataRest {
	
	/**
	 * A single BrokerDataRest object, not an array, despite the plural name.
	 */
	private BrokerDataRest brokers;
	private String description;
	private String formatVersion;
	/**
	 * Kept as a String rather than a boolean, so callers must compare its text.
	 */
	private String hasSections;
	private String id;
	private String issueNumber;
	/**
	 * Groups the content, landscape and portrait preview strings in one nested object.
	 */
	private LibraryPreviewUrlDataRest libraryPreviewUrl;	
	private String magazineTitle;
	private String manifestXRef;
	private String productId;
	/**
	 * A String here, while MagazineIssueDataRest keeps its publicationDate as a long, so the two
	 * can't be compared without conversion.
	 */
	private String publicationDate;
	private String state;
	private String subpath;
	private String targetViewer;
	private String version;
	
	public BrokerDataRest getBrokers() {
		return brokers;
	}


	public String getDescription() {
		return description;
	}


	public String getFormatVersion() {
		return formatVersion;
	}


	public String getHasSections() {
		return hasSections;
	}


	public String getId() {
		return id;
	}


	public String getIssueNumber() {
		return issueNumber;
	}


	public LibraryPreviewUrlDataRest getLibraryPreviewUrl() {
		return libraryPreviewUrl;
	}


	public String getMagazineTitle() {
		return magazineTitle;
	}


	public String getManifestXRef() {
		return manifestXRef;
	}


	public String getProductId() {
		return productId;
	}


	public String getPublicationDate() {
		return publicationDate;
	}


	public String getState() {
		return state;
	}


	public String getSubpath() {
		return subpath;
	}


	public String getTargetViewer() {
		return targetViewer;
	}


	public String getVersion() {
		return version;
	}


	public void setBrokers(BrokerDataRest brokers) {
		this.brokers = brokers;
	}


	public void setDescription(String description) {
		this.description = description;
	}


	public void setFormatVersion(String formatVersion) {
		this.formatVersion = formatVersion;
	}


	public void setHasSections(String hasSections) {
		this.hasSections = hasSections;
	}


	public void setId(String id) {
		this.id = id;
	}


	public void setIssueNumber(String issueNumber) {
		this.issueNumber = issueNumber;
	}


	public void setLibraryPreviewUrl(LibraryPreviewUrlDataRest libraryPreviewUrl) {
		this.libraryPreviewUrl = libraryPreviewUrl;
	}


	public void setMagazineTitle(String magazineTitle) {
		this.magazineTitle = magazineTitle;
	}


	public void setManifestXRef(String manifestXRef) {
		this.manifestXRef = manifestXRef;
	}


	public void setProductId(String productId) {
		this.productId = productId;
	}


	public void setPublicationDate(String publicationDate) {
		this.publicationDate = publicationDate;
	}


	public void setState(String state) {
		this.state = state;
	}


	public void setSubpath(String subpath) {
		this.subpath = subpath;
	}


	public void setTargetViewer(String targetViewer) {
		this.targetViewer = targetViewer;
	}


	public void setVersion(String version) {
		this.version = version;
	}


}
