/*
 * Checks connectivity and exchanges a change log for remote changes.
 */
package br.com.evridor.ereader.sync;

import java.util.ArrayList;

public interface SyncService {

	ArrayList<SyncChange> fetchChanges(ChangeLog params);

	boolean isConnected();

}
