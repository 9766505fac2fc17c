/*
 * Holds the pending SyncChange list of one owner id; SyncManager passes the whole object to
 * Utils.saveObject to persist it. getChanges hands out the live list, so SyncManager and
 * ChangeLogMerger clear and refill it directly rather than through addChange or removeChange.
 */
package br.com.evridor.ereader.sync;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The pending sync changes of one owner.
 */
public class ChangeLog implements Serializable {
	private static final long serialVersionUID = 1L;
	private ArrayList<SyncChange> operations = new ArrayList<SyncChange>();
	private String ownerId;

	public ChangeLog(String ownerId) {
		this.ownerId = ownerId;
	}

	public SyncChange getChange(int index) {
		return operations.get(index);
	}

	public String getOwnerId() {
		return ownerId;
	}

	public void addChange(SyncChange operation) {
		operations.add(operation);
	}

	public boolean isEmpty() {
		return operations.isEmpty();
	}

	/**
	 * Removes the first change that is equal under SyncChange.equals, not necessarily the same
	 * instance, and returns false if none matched.
	 */
	public boolean removeChange(SyncChange operation) {
		return operations.remove(operation);
	}

	public ArrayList<SyncChange> getChanges() {
		return operations;
	}

	/**
	 * Two logs are equal only when their owner ids match and their change lists match in order,
	 * element by element.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ChangeLog other = (ChangeLog) obj;
		if (ownerId == null) {
			if (other.ownerId != null)
				return false;
		} else if (!ownerId.equals(other.ownerId))
			return false;
		if (operations == null) {
			if (other.operations != null)
				return false;
		} else if (!operations.equals(other.operations))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((ownerId == null) ? 0 : ownerId.hashCode());
		result = prime * result + ((operations == null) ? 0 : operations.hashCode());
		return result;
	}

}
