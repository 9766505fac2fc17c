package br.com.evridor.ereader.andr.entity;

import java.io.Serializable;

/**
 * One value of a facet: the id sent back as a filter, its name (HTML) and how many results have it.
 */
public class BOValues implements Serializable {

	private static final long serialVersionUID = 1L;

	public String id;

	public String name;

	public int count;
}
