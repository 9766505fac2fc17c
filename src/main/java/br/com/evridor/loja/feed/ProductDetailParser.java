/*
 * Parses a product detail XML response into VOProduto objects with a DOM parser. parseProduct
 * builds the document with external entities turned off where the parser allows it. It then steps
 * to the first element under the root and passes that element's children to parseProductNodes.
 * Each element among those children becomes one VOProduto whose fields are copied from known child
 * tags. Null comes back for empty input or when parsing fails.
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

public class ProductDetailParser {

	
	/**
	 * Child tags are matched by name, so other nodes such as whitespace text match no branch. If a
	 * tag repeats, the later value overwrites the earlier one.
	 */
	private ArrayList<VOProduto> parseProductNodes(NodeList nodeList) { 
		
		ArrayList<VOProduto> results = new ArrayList<VOProduto>();
		
		for(int i=0; i < nodeList.getLength(); i++) {
			
			Node pNode = nodeList.item(i);
			if (pNode.getNodeType() != Node.ELEMENT_NODE) {
				continue;
			}
			Element productNode = (Element) pNode;
			VOProduto resultItem = new VOProduto();
			
			NodeList childNodes = productNode.getChildNodes();
			
			for(int j=0; j < childNodes.getLength(); j++) {
				
				
				
				Node child = childNodes.item(j);
				
				if (child.getNodeName().equals("codigo")) {
					
					resultItem.codigo = child.getFirstChild().getNodeValue();
					
				} else if (child.getNodeName().equals("preco")) {
					 
					// Converts a price written with dot thousands and comma decimals: "1.234,56"
					// loses its dots to become "1234,56", the comma turns into a dot, and 1234.56f
					// is stored, while precoString keeps the original text.
					resultItem.preco = Float.parseFloat(child.getFirstChild().getNodeValue().replace(".","").replace(",","."));
					resultItem.precoString = child.getFirstChild().getNodeValue();
					
				} else if (child.getNodeName().equals("titulo")) {
					
					resultItem.titulo = child.getFirstChild().getNodeValue();
					
				} else if (child.getNodeName().equals("disponibilidade")) {
					
					resultItem.disponibilidade = child.getFirstChild().getNodeValue();
					
				} else if (child.getNodeName().equals("area")) {
					
					resultItem.area = child.getFirstChild().getNodeValue();
					
				} else if (child.getNodeName().equals("autor")) {
					
					// autor may be an empty element; it then has no first child and the field is
					// left as it was.
					if (child.getFirstChild() != null) {
						resultItem.autor = child.getFirstChild().getNodeValue();
					}
					
				} else if (child.getNodeName().equals("oneclick")) {
					
					resultItem.onclick = child.getFirstChild().getNodeValue();
					
				} else if (child.getNodeName().equals("sinopse")) {
					
					if (child.getFirstChild() != null) {
						resultItem.sinopse = child.getFirstChild().getNodeValue();
					}
					
				}
				
				
				
				
				
			} 
			
			results.add(resultItem);
			
		}
		
		return results; 
		
	}
	
	
	public ArrayList<VOProduto> parseProduct(String content) { 
		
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
				
				Node node = element.getFirstChild();
				// Skips leading non-element nodes such as whitespace to reach the wrapper element;
				// the loop stops on the last sibling even if that sibling is not an element.
				while (node != null && node.getNodeType() != Node.ELEMENT_NODE && node.getNextSibling() != null) {
					node = node.getNextSibling();
				}

				NodeList nodeList = node.getChildNodes();
				
				return this.parseProductNodes(nodeList);
				
				
			} catch (SAXException e) { 
			} catch (IOException e) {
			} catch (ParserConfigurationException e) {
			}

		}
		
		// Reached for null or empty content and after any caught parse error.
		return null;
	}
	
	
}
