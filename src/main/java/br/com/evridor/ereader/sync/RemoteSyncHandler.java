/*
 * Receives remote items to delete or save, batched by SyncManager.sync.
 */
package br.com.evridor.ereader.sync;

import java.util.ArrayList;

public interface RemoteSyncHandler {

	void deleteRemote(final ArrayList<SyncItem> changes);

	void saveRemote(final ArrayList<SyncItem> changes);

}
