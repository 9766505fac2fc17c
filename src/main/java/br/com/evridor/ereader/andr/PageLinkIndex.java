/*
 * Loads the book's links.xml into a list of pages, each with its size and the link rectangles on
 * it. Callers can then fetch a page's links by number and scale a link from page units to bitmap
 * pixels. Parsing happens once, in the constructor. Null or empty file content leaves the page
 * list empty, and a parse error keeps only the pages added before it.
 */
package br.com.evridor.ereader.andr;

import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.helper.Configuration;

import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class PageLinkIndex {
	
	ArrayList<LinkedPage> pages;
	
	public PageLinkIndex(LivroCliente book) {
		
		File srcFile = new File("/data/data/br.com.evridor.ereader.andr/files/" + book.getId() + "/links.xml");
		String srcDoc = Configuration.getContents(srcFile);
		
		pages = new ArrayList<LinkedPage>();
		
		if (srcDoc != null) {
			
			if (srcDoc.length() > 0) {
				
				try {
				
					StringReader strReader = new StringReader(srcDoc);
					InputSource xmlSource = new InputSource(strReader);
					
					DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
					DocumentBuilder builder = builderFactory.newDocumentBuilder();
					Document doc = builder.parse(xmlSource);
					Element docEl = doc.getDocumentElement();
					
					NodeList pageNodes = docEl.getElementsByTagName("page");
					
					for (int i = 0; i < pageNodes.getLength(); i++) {
						Element pageEl = (Element) pageNodes.item(i);
						LinkedPage p = new LinkedPage(this);
						
						// Links are parsed before the page attributes, so a bad link value ends
						// the whole parse before this page is added.
						ArrayList links = this.parseLinks(pageEl, p);
						
						// NUMBER, W and H must be numeric; a parse failure stops the loop, and
						// only the pages already added are kept.
						p.number = Integer.parseInt(pageEl.getAttribute("NUMBER"));
						p.width = Double.parseDouble(pageEl.getAttribute("W"));
						p.height = Double.parseDouble(pageEl.getAttribute("H"));
						p.links = links;
						
						this.pages.add(p);						
						
					}
					
				} catch(Exception e) {
					
				}
				
			}
		
		}
	}
	
	private ArrayList parseLinks(Element pageEl, LinkedPage parentPage) {
		ArrayList links = new ArrayList();
		
		// getElementsByTagName searches all descendants, not only direct children, so nested link
		// elements are picked up as well.
		NodeList linkNodes = pageEl.getElementsByTagName("link");
		
		for (int i = 0; i < linkNodes.getLength(); i++) {
			Element linkEl = (Element) linkNodes.item(i);
			PageLink l = new PageLink(this);
			
			l.page = parentPage;
		
			l.ref = linkEl.getAttribute("REF");
			l.width = Double.parseDouble(linkEl.getAttribute("W"));
			l.height = Double.parseDouble(linkEl.getAttribute("H"));
			l.x = Double.parseDouble(linkEl.getAttribute("X"));
			l.y = Double.parseDouble(linkEl.getAttribute("Y"));
			links.add(l);
		}
		
		return links;
	}
	
	/**
	 * Returns a new link whose coordinates are converted from page units to the bitmap size and
	 * cut to whole numbers. On a page 600 wide drawn 300 wide, x 150 becomes 75. The given link is
	 * left unchanged.
	 */
	public PageLink scaleLink(PageLink link, int bitmapWidth, int bitmapHeight) {
		
		double w = link.page.width;
		double h = link.page.height;
		double x = link.x;
		double y = link.y;
		double linkWidth = link.width;
		double linkHeight = link.height;

		// correct image size
		PageLink l = new PageLink(this);
		l.x = (int) ((x * bitmapWidth) / w);
		l.y = (int) ((y * bitmapHeight) / h);
		l.width = (int) ((linkWidth * bitmapWidth) / w);
		l.height = (int) ((linkHeight * bitmapHeight) / h);
		l.ref = link.ref;
		
		l.page = link.page;
		
		return l;
	}
	
	/**
	 * Returns the links of the first page with the given number, or null when no page matches.
	 */
	public ArrayList linksForPage(int pageNumber) {
		ArrayList links = null;
		for (int i = 0; i < this.pages.size(); i++) {
			
			LinkedPage p = this.pages.get(i);
			if (p.number == pageNumber)
				return p.links;
			
		}
		return links;
	}
}
