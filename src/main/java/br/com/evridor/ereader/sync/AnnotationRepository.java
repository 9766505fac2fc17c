/*
 * Persistence operations for SyncChange records, plus a pending-records check.
 */
package br.com.evridor.ereader.sync;

public interface AnnotationRepository {

	SyncChange save(SyncChange change);

	boolean hasPending();

	void update(SyncChange change);

	void delete(SyncChange change);

	void markDeleted(SyncChange change);

}
