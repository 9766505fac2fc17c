/*
 * A link rectangle with its target reference, held in page units until scaled.
 */
package br.com.evridor.ereader.andr;

public class PageLink {

	public double x;
	public double y;
	public double width;
	public double height;
	public String ref;
	
	LinkedPage page;
	
	final PageLinkIndex owner;
	
	public PageLink(PageLinkIndex owner) {
		this.owner = owner;
	}
}
