/*
 * Turns product list XML into lists of VOProduto using a DOM parser. parseProductList expects the
 * products under the first produtos child of the root, while parseProductsFromRoot takes the
 * root's own element children as products. Both build the document the same way, with external
 * entities disabled where supported, and share parseProductNodes for the field mapping. Either
 * returns null for empty input or a parse failure, after printing the stack trace.
 */
package br.com.evridor.loja.feed;

import br.com.evridor.loja.db.VOProduto;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ProductListParser {

	
	/**
	 * Each element child becomes one VOProduto, and text and other non-element nodes are skipped
	 * at both levels. Unlike ProductDetailParser, this mapping reads no autor and sets no
	 * precoString.
	 */
	private ArrayList<VOProduto> parseProductNodes(NodeList nodeList) { 
		
		ArrayList<VOProduto> results = new ArrayList<VOProduto>();
		
		for(int i=0; i < nodeList.getLength(); i++) {
			
			Node pNode = nodeList.item(i);
			
			if(pNode.getNodeType() == Node.ELEMENT_NODE) {
				
				Element productNode = (Element) pNode;
				VOProduto resultItem = new VOProduto();
				
				NodeList childNodes = productNode.getChildNodes();
			
				for(int j= 0; j < childNodes.getLength(); j++) {
					
					Node child = childNodes.item(j);
					
					if (child.getNodeType() == Node.ELEMENT_NODE) {
						
						if (child.getNodeName().equals("codigo")) {
							
							resultItem.codigo = child.getFirstChild().getNodeValue();
							
						} else if (child.getNodeName().equals("preco")) {
							
							// Same price conversion as the detail parser: "12,90" becomes 12.9f
							// and "1.050,00" becomes 1050.0f.
							resultItem.preco = Float.parseFloat(child.getFirstChild().getNodeValue().replace(".","").replace(",","."));
							
						} else if (child.getNodeName().equals("titulo")) {
							
							resultItem.titulo = child.getFirstChild().getNodeValue();
							
						} else if (child.getNodeName().equals("disponibilidade")) {
							
							resultItem.disponibilidade = child.getFirstChild().getNodeValue();
							
						} else if (child.getNodeName().equals("area")) {
							
							resultItem.area = child.getFirstChild().getNodeValue();
							
						} else if (child.getNodeName().equals("oneclick")) {
							
							resultItem.onclick = child.getFirstChild().getNodeValue();
							
						} else if (child.getNodeName().equals("sinopse")) {
							
							// An empty sinopse element has no first child, so the field is left
							// unset.
							if (child.getFirstChild() != null) {
								resultItem.sinopse = child.getFirstChild().getNodeValue();
							}
							
						}
						
					}
				} 
			
				results.add(resultItem);
			}
			
		}
		
		return results; 
		
	}
	
	
	public ArrayList<VOProduto> parseProductList(String content) { 
		
		if (content != null && content.length() > 0) {
			
			StringReader stringReader = new StringReader(content);
			InputSource inputSource = new InputSource(stringReader);
			
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			try {
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException e) {
				// feature not supported by this parser
			}
			DocumentBuilder db;
			try {
				db = dbf.newDocumentBuilder();
				Document doc = db.parse(inputSource);
				Element element = doc.getDocumentElement();
				
				NodeList childNodes = element.getChildNodes();
				
				for(int i= 0; i < childNodes.getLength(); i++) {
					
					Node node = (Node) childNodes.item(i);
					
					// Returns at the first produtos child, and any later one is ignored. A root
					// without one falls through to return null rather than an empty list.
					if (node.getNodeName().equals("produtos")) {
						
						return this.parseProductNodes(node.getChildNodes());
						
					}	
					
				}
				
			} catch (SAXException e) { 
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
			}

		}
		
		// Null here means empty input, no produtos child, or a caught parse error.
		return null;
	}
	
	
	public ArrayList<VOProduto> parseProductsFromRoot(String content) {
		
		if (content != null && content.length() > 0) {
			
			StringReader stringReader = new StringReader(content);
			InputSource inputSource = new InputSource(stringReader);
			
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			try {
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException e) {
				// feature not supported by this parser
			}
			DocumentBuilder db;
			try {
				db = dbf.newDocumentBuilder();
				Document doc = db.parse(inputSource);
				Element element = doc.getDocumentElement();
				// Every element child of the root is taken as a product; there is no wrapper
				// element to find.
				NodeList nodeList = element.getChildNodes();
				
				return this.parseProductNodes(nodeList);
				
				
			} catch (SAXException e) { 
				
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ParserConfigurationException e) {
				
				e.printStackTrace();
			}

		}
		
		return null;
		
	}
	
}
