/*
 * Folds a change log into a ChangeSource, applying only entries with no match or newer than their
 * match. It then replaces the log's contents with the source's changes for that owner.
 */
package br.com.evridor.ereader.sync;

public final class ChangeLogMerger {

	public static ChangeLog merge(ChangeLog changeLog, ChangeSource source) {

		for (SyncChange change : changeLog.getChanges()) {

			SyncChange match = source.findMatch(change);

			// only apply changes newer than what the source already has
			if (match == null || change.getTimestamp().getTime() > match.getTimestamp().getTime()) {
				source.applyChange(change);
			}
		}
		changeLog.getChanges().clear();
		changeLog.getChanges().addAll(source.getChangesFor(changeLog.getOwnerId()));
		return changeLog;
	}

}
