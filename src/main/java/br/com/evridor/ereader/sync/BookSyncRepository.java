/*
 * Local store for BookSyncData: query records since a date, save a batch.
 */
package br.com.evridor.ereader.sync;

import java.util.Date;
import java.util.List;

public interface BookSyncRepository {

	List<BookSyncData> findBooksSince(final Date syncDate);

	boolean saveBooks(List<BookSyncData> remoteData);

}
