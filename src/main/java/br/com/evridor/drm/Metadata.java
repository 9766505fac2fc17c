/*
 * Describes one publication by creator, format, publisher, title, description, language,
 * identifier and thumbnail URL. Each is a nullable string with a getter and setter and no checks.
 * ModelFactory.createMetadata returns a fresh, empty instance. toString prints the fields in
 * alphabetical order of name rather than in declaration order.
 */
package br.com.evridor.drm;

public class Metadata extends BaseModel {
	private static final long SERIAL_VERSION = 1L;

	private String creator;

	private String format;
	
	private String publisher;
	
	private String title;

	private String description;

	private String language;

	private String identifier;

	private String thumbnailURL;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public String getPublisher() {
		return publisher;
	}

	public void setPublisher(String publisher) {
		this.publisher = publisher;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	/**
	 * The accessors spell the property thumbnailUrl, while the field and the toString label use
	 * thumbnailURL.
	 */
	public String getThumbnailUrl() {
		return thumbnailURL;
	}

	public void setThumbnailUrl(String thumbnailURL) {
		this.thumbnailURL = thumbnailURL;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	@Override
	public String toString() {
		return "Metadata [creator=" + creator + ", description=" + description
				+ ", format=" + format + ", identifier=" + identifier
				+ ", language=" + language + ", publisher=" + publisher
				+ ", thumbnailURL=" + thumbnailURL + ", title=" + title + "]";
	}
}
