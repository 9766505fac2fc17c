package br.com.evridor.ereader.andr.entity;

import java.io.Serializable;

/**
 * Reply of the catalogue search (ts=json-full), read by Gson. Serializable because it travels as
 * the "boSearch" extra to SearchResultActivity.
 */
public class BOSearch implements Serializable {

	private static final long serialVersionUID = 1L;

	/** The products found, one page. */
	public BOResults[] results;

	/** The facets the results can be narrowed by (price, category, publisher, author). */
	public BOFacets[] facets;
}
