/*
 * Describes one book item with an id, an item number, source paths, text fields, a format, a
 * numeric type, a distributor ID and optional cover and thumbnail bytes. It is built either empty
 * and filled through setters that return this, or from a ResourceItemInfo whose resource, item,
 * source and metadata are copied in. Text fields start as empty strings, while format, id,
 * sources, distributor ID and both byte arrays start null.
 */
package br.com.evridor.drm;

public class BookInfo extends BaseModel {

	/**
	 * Named values for the type field; a new instance keeps the int default 0, which matches none
	 * of them until setType is called.
	 */
	public static final int TYPE_1 = 1;
	public static final int TYPE_2 = 2;
	public static final int TYPE_3 = 3;

	private static final long serialVersionUID = 1L;

	private String creator = "";

	private String description = "";

	private String title = "";

	private String format;

	private String id;

	private String language = "";

	private String publisher = "";

	private int type;

	private byte[] coverBytes;

	private byte[] thumbnailBytes;

	/**
	 * Stays 1 unless setItem or the ResourceItemInfo constructor replaces it.
	 */
	private int item = 1;

	private String srcObra;

	private String srcThumbnail;

	private String distributorID;

	public BookInfo() {
	}

	/**
	 * Throws instead of returning a partly filled object in three cases: a null item, a null
	 * metadata, or a resourceItem such as "2a" or null, because Integer.parseInt rejects anything
	 * that is not a decimal integer.
	 */
	public BookInfo(ResourceItemInfo item) {
		this.id = item.getResource();
		this.item = Integer.parseInt(item.getResourceItem());
		this.srcObra = item.getSrc();

		// Metadata values replace the empty-string defaults exactly as given, so a null title or
		// creator in the metadata stays null here.
		final Metadata m = item.getMetadata();
		this.title = m.getTitle();
		this.creator = m.getCreator();
		this.publisher = m.getPublisher();
		this.description = m.getDescription();
		this.language = m.getLanguage();
		this.format = m.getFormat();
	}

	public String getCreator() {
		return this.creator;
	}

	public String getDescription() {
		return this.description;
	}

	public String getFormat() {
		return this.format;
	}

	public String getId() {
		return this.id;
	}

	public String getLanguage() {
		return this.language;
	}

	public String getPublisher() {
		return this.publisher;
	}

	public String getTitle() {
		return this.title;
	}

	public int getType() {
		return this.type;
	}

	/**
	 * Returns the stored array itself, not a copy, so changes the caller makes show up in this
	 * object.
	 */
	public byte[] getCoverBytes() {
		return this.coverBytes;
	}

	public byte[] getThumbnailBytes() {
		return this.thumbnailBytes;
	}

	public int getItem() {
		return this.item;
	}

	public String getSrcObra() {
		return this.srcObra;
	}

	public String getSrcThumbnail() {
		return this.srcThumbnail;
	}

	/**
	 * Stores the caller's array reference and returns this so calls can be chained, e.g. new
	 * BookInfo().setId(id).setItem(2).setTitle(t).
	 */
	public BookInfo setCoverBytes(final byte[] coverBytes) {
		this.coverBytes = coverBytes;
		return this;
	}

	public BookInfo setId(final String id) {
		this.id = id;
		return this;
	}

	public BookInfo setItem(final int item) {
		this.item = item;
		return this;
	}

	public BookInfo setThumbnailBytes(final byte[] thumbnailBytes) {
		this.thumbnailBytes = thumbnailBytes;
		return this;
	}

	public BookInfo setCreator(final String creator) {
		this.creator = creator;
		return this;
	}

	public BookInfo setDescription(final String description) {
		this.description = description;
		return this;
	}

	public BookInfo setFormat(final String format) {
		this.format = format;
		return this;
	}

	public BookInfo setLanguage(final String language) {
		this.language = language;
		return this;
	}

	public BookInfo setPublisher(final String publisher) {
		this.publisher = publisher;
		return this;
	}

	public BookInfo setTitle(final String title) {
		this.title = title;
		return this;
	}

	public BookInfo setType(final int type) {
		this.type = type;
		return this;
	}

	public String getDistributorID() {
		return this.distributorID;
	}

	public BookInfo setSrcObra(final String srcObra) {
		this.srcObra = srcObra;
		return this;
	}

	public BookInfo setSrcThumbnail(final String srcThumbnail) {
		this.srcThumbnail = srcThumbnail;
		return this;
	}

	public BookInfo setDistributorID(final String distributorID) {
		this.distributorID = distributorID;
		return this;
	}

	@Override
	public String toString() {
		// Output starts with "Obra" and leaves out the cover and thumbnail bytes.
		return "Obra [creator=" + this.creator + ", description=" + this.description + ", distributorID="
				+ this.distributorID + ", format=" + this.format + ", id=" + this.id + ", item=" + this.item
				+ ", language=" + this.language + ", publisher=" + this.publisher + ", srcObra=" + this.srcObra
				+ ", srcThumbnail=" + this.srcThumbnail + ", title=" + this.title + ", type=" + this.type + "]";
	}

}
