/*
 * Records local updates and deletes as SyncChange entries in one ChangeLog, keeping at most one
 * pending change per item id. After each edit it writes the log to a file, when one was given, and
 * starts a repeating Timer unless paused or already running. The timer's SyncTask calls sync every
 * 300000 ms, which is five minutes. sync sends the log to SyncService and passes server changes
 * that no local change supersedes to RemoteSyncHandler. It then empties the log and stops the
 * timer.
 */
package br.com.evridor.ereader.sync;

import br.com.evridor.gui.Utils;

import java.io.File;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Timer;

/**
 * Keeps a persisted log of local changes and periodically synchronizes it with the remote service.
 */
public class SyncManager {

	private static final long SYNC_INTERVAL_MS = 300000;

	private Timer timer;

	private boolean syncing = false;

	private boolean paused = false;

	private RemoteSyncHandler listener;
	private File file;
	private SyncService service;
	private ChangeLog store;

	public SyncManager(String ownerId, SyncService service, RemoteSyncHandler listener, File file) {
		this.service = service;
		this.listener = listener;
		this.file = file;
		if (this.file != null) {
			// When the loaded value is null, a new empty log for ownerId is created below.
			store = (ChangeLog) Utils.loadObject(file);
		}
		if (store == null) {
			store = new ChangeLog(ownerId);
		}

	}

	private SyncChange createChange(ChangeType changeType, SyncItem payload) {
		return new SyncChange(new Date(System.currentTimeMillis()), changeType, payload);
	}

	private SyncChange findChange(String id) {
		for (SyncChange operation : store.getChanges()) {
			if (operation.getPayload().getId().equals(id)) {
				return operation;
			}
		}
		return null;
	}

	/**
	 * Shares the object lock with sync, so an edit cannot interleave with the log being cleared.
	 * Example: an update for id A at t1 followed by a delete for A at t2 leaves one entry, of type
	 * DELETE at t2.
	 */
	private synchronized void mergeChange(SyncChange change) {
		SyncChange opt = findChange(change.getPayload().getId());
		if (opt != null) {
			// the newer change replaces the pending one for the same item
			opt.setPayload(change.getPayload());
			opt.setTimestamp(change.getTimestamp());
			opt.setType(change.getType());
		} else {
			store.addChange(change);
		}
		persist();
		scheduleTimer();
	}

	private void persist() {
		if (file != null) {
			Utils.saveObject(file, store);
		}
	}

	private void cancelTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	private void scheduleTimer() {
		// The null check keeps to one timer, and cancelTimer resets the field so the next edit can
		// schedule again.
		if (!paused && timer == null) {
			timer = new Timer();
			timer.schedule(new SyncTask(this), SYNC_INTERVAL_MS, SYNC_INTERVAL_MS);
		}
	}

	public void pause() {
		cancelTimer();
		paused = true;
	}

	public void update(SyncItem payload) {
		mergeChange(createChange(ChangeType.UPDATE, payload));
	}

	public void resume() {
		paused = false;
		// An empty log needs no timer, because the next edit schedules one.
		if (!store.getChanges().isEmpty()) {
			scheduleTimer();
		}
	}

	public void delete(SyncItem update) {
		mergeChange(createChange(ChangeType.DELETE, update));
	}

	public void stop() {
		cancelTimer();
	}

	public synchronized void sync() {
		if (!syncing) {
			syncing = true;
			try {
				if (!store.isEmpty() && service.isConnected()) {
					ArrayList<SyncChange> changes = service.fetchChanges(store);
					ArrayList<SyncItem> deleteRemote = new ArrayList<SyncItem>();
					ArrayList<SyncItem> saveRemote = new ArrayList<SyncItem>();
					for (SyncChange operation : changes) {
						boolean append = false;
						// skip own changes and those older than a pending local change
						if (!store.getChanges().contains(operation)) {
							// A server change is kept only if no local change exists for its id or
							// the server timestamp is strictly later; with equal times it is
							// dropped.
							SyncChange opt = findChange(operation.getPayload().getId());
							if (opt == null) {
								append = true;
							} else if (opt.getTimestamp().getTime() < operation.getTimestamp().getTime()) {
								append = true;
							}
						}
						if (append) {
							if (operation.getType() == ChangeType.DELETE) {
								deleteRemote.add(operation.getPayload());
							} else {
								saveRemote.add(operation.getPayload());
							}
						}
					}
					// Each callback has its own try, so a failing delete batch still lets the save
					// batch run.
					try {
						if (deleteRemote.size() > 0) {
							listener.deleteRemote(deleteRemote);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						if (saveRemote.size() > 0) {
							listener.saveRemote(saveRemote);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					// The log is cleared and saved even if a callback threw.
					store.getChanges().clear();
					persist();
					cancelTimer();
				}
			} finally {
				syncing = false;
			}
		}
	}
}
