package br.com.evridor.ereader.andr.entity;

import java.io.Serializable;

/**
 * One product of a search reply. Price is the formatted price, e.g. "12,90" ("0,00" for free
 * books), and may be missing.
 */
public class BOResults implements Serializable {

	private static final long serialVersionUID = 1L;

	public String sku;

	public String title;

	public String Price;
}
