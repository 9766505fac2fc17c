/*
 * Serializable record of one book's sync state: the book id, sync and last-modified dates, device
 * id, an XML info string and a version. There is no constructor argument, so every field starts
 * null. The setters return this so that an instance can be built in one chained expression.
 * Identity rests on the book id alone.
 */
package br.com.evridor.ereader.sync;

import java.io.Serializable;
import java.util.Date;

public class BookSyncData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String bookId;
	private Date syncDate;
	private Date lastModifiedDate;
	private String deviceId;
	private String xmlInfo;
	private Integer version;

	public BookSyncData setVersion(Integer version) {
		this.version = version;
		return this;
	}

	public BookSyncData setBookId(String bookId) {
		this.bookId = bookId;
		return this;
	}

	public BookSyncData setSyncDate(Date syncDate) {
		this.syncDate = syncDate;
		return this;
	}

	public String getBookId() {
		return bookId;
	}

	public BookSyncData setDeviceId(String deviceId) {
		this.deviceId = deviceId;
		return this;
	}

	public BookSyncData setLastModifiedDate(Date lastModifiedDate) {
		this.lastModifiedDate = lastModifiedDate;
		return this;
	}

	public Date getSyncDate() {
		return syncDate;
	}

	public BookSyncData setXmlInfo(String xmlInfo) {
		this.xmlInfo = xmlInfo;
		return this;
	}

	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getXmlInfo() {
		return xmlInfo;
	}

	/**
	 * Only bookId is compared, so two records for the same book with different dates or versions
	 * are equal, and list operations such as contains or remove treat them as one.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BookSyncData other = (BookSyncData) obj;
		if (bookId == null) {
			if (other.bookId != null)
				return false;
		} else if (!bookId.equals(other.bookId))
			return false;
		return true;
	}

	public Integer getVersion() {
		return version;
	}

	/**
	 * Uses bookId only, matching equals.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((bookId == null) ? 0 : bookId.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "LivroSincDataRest [idLivro=" + bookId + ", dataSicronizacao=" + syncDate + ", dataUltimaAlteracao="
				+ lastModifiedDate + ", idDevice=" + deviceId + ", xmlInfo=" + xmlInfo + "]";
	}

}
