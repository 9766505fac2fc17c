/*
 * The kind of edit a SyncChange records for its payload.
 */
package br.com.evridor.ereader.sync;

public enum ChangeType {
	INSERT, UPDATE, DELETE
}
