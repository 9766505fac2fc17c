/*
 * One timestamped edit of a SyncItem: when it happened, whether it inserts, updates or deletes,
 * and the item itself. Its fields are mutable so that SyncManager can overwrite a pending change
 * in place when a newer edit for the same id arrives. The timestamp is a java.sql.Date, and the
 * other classes compare timestamps by their getTime milliseconds.
 */
package br.com.evridor.ereader.sync;

import java.io.Serializable;
import java.sql.Date;

public class SyncChange implements Serializable {
	private static final long serialVersionUID = 1L;
	private Date timestamp;
	private ChangeType type;
	private SyncItem payload;

	public SyncChange(Date timestamp, ChangeType type, SyncItem payload) {
		this.timestamp = timestamp;
		this.type = type;
		this.payload = payload;
	}

	public Date getTimestamp() {
		return timestamp;
	}

	public void setPayload(SyncItem payload) {
		this.payload = payload;
	}

	public void setType(ChangeType type) {
		this.type = type;
	}

	public void setTimestamp(Date timestamp) {
		this.timestamp = timestamp;
	}

	public ChangeType getType() {
		return type;
	}

	public SyncItem getPayload() {
		return payload;
	}

	/**
	 * Equal only when payload, timestamp and type all match; SyncManager.sync relies on this
	 * through contains to skip server changes identical to local pending ones.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		SyncChange other = (SyncChange) obj;
		if (payload == null) {
			if (other.payload != null)
				return false;
		} else if (!payload.equals(other.payload))
			return false;
		if (timestamp == null) {
			if (other.timestamp != null)
				return false;
		} else if (!timestamp.equals(other.timestamp))
			return false;
		if (type != other.type)
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((payload == null) ? 0 : payload.hashCode());
		result = prime * result + ((timestamp == null) ? 0 : timestamp.hashCode());
		result = prime * result + ((type == null) ? 0 : type.hashCode());
		return result;
	}
}
