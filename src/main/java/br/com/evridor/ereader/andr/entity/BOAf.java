package br.com.evridor.ereader.andr.entity;

/**
 * A search filter, sent as "af=&lt;af&gt;:&lt;id&gt;". name is the value's label shown on its chip.
 */
public class BOAf {

	/** The facet keys of the search service; the constant names go into the URL. */
	public enum AF {
		cat1, cat2, preco, autor, editora
	}

	public AF af;

	public String id;

	public String name;
}
