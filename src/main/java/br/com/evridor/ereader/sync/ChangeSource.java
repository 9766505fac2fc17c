/*
 * Change store that lists by owner, applies changes and finds matches.
 */
package br.com.evridor.ereader.sync;

import java.util.ArrayList;

public interface ChangeSource {

	ArrayList<SyncChange> getChangesFor(String ownerIdentifier);

	void applyChange(SyncChange change);

	SyncChange findMatch(SyncChange change);

}
