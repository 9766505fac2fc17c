/*
 * One page in the link index, with its number, its size and its link areas.
 */
package br.com.evridor.ereader.andr;

import java.util.ArrayList;

public class LinkedPage {
	double width;
	double height;
	int number;

	ArrayList<PageLink> links;
	
	final PageLinkIndex owner;
	
	public LinkedPage(PageLinkIndex owner) {
		this.owner = owner;
	}
}
