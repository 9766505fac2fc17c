package br.com.evridor.ereader.sync;

import java.util.TimerTask;

/**
 * A timer task that runs the manager's sync.
 */
class SyncTask extends TimerTask {

	/**
	 * run executes on the Timer's own thread.
	 */
	final SyncManager manager;

	SyncTask(SyncManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		manager.sync();
	}
}
