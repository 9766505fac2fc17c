package br.com.evridor.ereader.andr.entity;

import java.io.Serializable;

/**
 * One facet of a search reply: its name (HTML) and the values found for it.
 */
public class BOFacets implements Serializable {

	private static final long serialVersionUID = 1L;

	public String name;

	public BOValues[] values;
}
