/*
 * Receives the three stages of a search: its start, the parsed results with their query, or a
 * failure.
 */
package br.com.evridor.ereader.andr;

import br.com.evridor.ereader.andr.entity.BOSearch;

public interface SearchCallback {

    public void onSearchStarted();

    public void onSearchResults(BOSearch boSearch, String query);

    public void onSearchError(Exception e);
}
