/*
 * Parses a store list XML document into VOLoja records using a DOM parser. parseStores logs the
 * raw text, builds the document with external entities disabled where the parser supports it, and
 * hands the root's children to parseStoreNodes. Each element child of the root becomes one store,
 * and each known child tag fills one field from its first text node. funcionamento is the
 * exception and is read from a CDATA section, and geocode is split into latitude and longitude.
 * Empty input and parse errors both give null, with nothing logged about the error.
 */
package br.com.evridor.loja.feed;

import android.util.Log;

import br.com.evridor.loja.db.VOLoja;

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

public class StoreXmlParser {

	
	/**
	 * Fields are filled only for the tags listed; unknown tags are ignored, and a store element
	 * with none of them is still added with its fields unset.
	 */
	private ArrayList<VOLoja> parseStoreNodes(NodeList nodeList) { 
		
		ArrayList<VOLoja> results = new ArrayList<VOLoja>();
		
		for(int i=0; i < nodeList.getLength(); i++) {
			
			Node pNode = nodeList.item(i);
			
			if(pNode.getNodeType() == Node.ELEMENT_NODE) {
				
				Element productNode = (Element) pNode;
				VOLoja resultItem = new VOLoja();
				
				NodeList childNodes = productNode.getChildNodes();
			
				for(int j= 0; j < childNodes.getLength(); j++) {
					
					Node child = childNodes.item(j);
					
					if (child.getNodeType() == Node.ELEMENT_NODE) {
						
						if (child.getNodeName().equals("nome")) {
							
							
							// Takes only the first TEXT_NODE child and then stops, so for
							// <nome>A<!--x-->B</nome> the name is A. A name given only as CDATA is
							// not read, since a CDATA section is a different node type.
							for (int k=0; k< child.getChildNodes().getLength(); k++ ) {
								Node node = child.getChildNodes().item(k);
								if (node.getNodeType() == Node.TEXT_NODE) {
									
									resultItem.nome = node.getNodeValue(); 
									 break;
								}
							}
							
							
						} else if (child.getNodeName().equals("endereco")) {
							
							for (int k=0; k< child.getChildNodes().getLength(); k++ ) {
								Node node = child.getChildNodes().item(k);
								if (node.getNodeType() == Node.TEXT_NODE) {
									
									resultItem.endereco = node.getNodeValue(); 
									 break;
								}
							}
							
							
						} else if (child.getNodeName().equals("numero")) {
							
							
							for (int k=0; k< child.getChildNodes().getLength(); k++ ) {
								Node node = child.getChildNodes().item(k);
								if (node.getNodeType() == Node.TEXT_NODE) {
									
									resultItem.numero = node.getNodeValue(); 
									 break;
								}
							}
							
							
						} else if (child.getNodeName().equals("complemento")) {
							
							
							for (int k=0; k< child.getChildNodes().getLength(); k++ ) {
								Node node = child.getChildNodes().item(k);
								if (node.getNodeType() == Node.TEXT_NODE) {
									
									resultItem.complemento = node.getNodeValue(); 
									 break;
								}
							}
							
							
						} else if (child.getNodeName().equals("bairro")) {
							
							
							for (int k=0; k< child.getChildNodes().getLength(); k++ ) {
								Node node = child.getChildNodes().item(k);
								if (node.getNodeType() == Node.TEXT_NODE) {
									
									resultItem.bairro = node.getNodeValue(); 
									 break;
								}
							}
							
							
						} else if (child.getNodeName().equals("cep")) {
							
							// Same first-text-node rule as nome; cep stays a string, so leading
							// zeros are kept.
							for (int k=0; k< child.getChildNodes().getLength(); k++ ) {
								Node node = child.getChildNodes().item(k);
								if (node.getNodeType() == Node.TEXT_NODE) {
									
									resultItem.cep = node.getNodeValue(); 
									 break;
								}
							}
							
						} else if (child.getNodeName().equals("cidade")) {
							
							
							for (int k=0; k< child.getChildNodes().getLength(); k++ ) {
								Node node = child.getChildNodes().item(k);
								if (node.getNodeType() == Node.TEXT_NODE) {
									
									resultItem.cidade = node.getNodeValue(); 
									 break;
								}
							}
							
							
						} else if (child.getNodeName().equals("uf")) {
							
							
							for (int k=0; k< child.getChildNodes().getLength(); k++ ) {
								Node node = child.getChildNodes().item(k);
								if (node.getNodeType() == Node.TEXT_NODE) {
									
									resultItem.uf = node.getNodeValue(); 
									 break;
								}
							}
							
							
						} else if (child.getNodeName().equals("telefone")) {
							
							
							for (int k=0; k< child.getChildNodes().getLength(); k++ ) {
								Node node = child.getChildNodes().item(k);
								if (node.getNodeType() == Node.TEXT_NODE) {
									
									resultItem.telefone = node.getNodeValue(); 
									 break;
								}
							}
							
							
						} else if (child.getNodeName().equals("fax")) {
							
							
							for (int k=0; k< child.getChildNodes().getLength(); k++ ) {
								Node node = child.getChildNodes().item(k);
								if (node.getNodeType() == Node.TEXT_NODE) {
									
									resultItem.fax = node.getNodeValue(); 
									 break;
								}
							}
							
							
							
						} else if (child.getNodeName().equals("funcionamento")) {
							
							
							// Here the loop looks for a CDATA section instead, so plain text
							// inside funcionamento is ignored and only the first CDATA block is
							// kept.
							for (int k=0; k< child.getChildNodes().getLength(); k++ ) {
								Node node = child.getChildNodes().item(k);
								if (node.getNodeType() == Node.CDATA_SECTION_NODE) {
									
									resultItem.funcionamento = node.getNodeValue(); 
									 break;
								}
							}
							
							
						} else if (child.getNodeName().equals("encontra")) {
							
							
							for (int k=0; k< child.getChildNodes().getLength(); k++ ) {
								Node node = child.getChildNodes().item(k);
								if (node.getNodeType() == Node.TEXT_NODE) {
									
									resultItem.encontra = node.getNodeValue(); 
									 break;
								}
							}
							
							
						} else if (child.getNodeName().equals("geocode")) {
							
							Log.i("LOJAS", "GEOCODE");
							
							// Only the first text node is parsed; the break below ends the loop
							// whether or not coordinates were found.
							for (int k=0; k< child.getChildNodes().getLength(); k++ ) {
								Node node = child.getChildNodes().item(k);
								
								Log.i("LOJAS", "CHILD TYPE " + child.getNodeName());
								
								if (node.getNodeType() == Node.TEXT_NODE) {
									
									String content = node.getNodeValue();
									
									if (content != null) {
										
										// "latitude, longitude"
										String[] vv = content.split(",\\s*");
										
										// "-23.55, -46.63" splits on the comma and any following
										// spaces into "-23.55" and "-46.63". A value with fewer
										// than two parts leaves both coordinates unset, and parts
										// beyond the second are ignored.
										if (vv.length >= 2) {
											try {
												Log.i("V",  "V1: "  + vv[0] + " | " + vv[1]);
												// latitude is assigned before longitude is parsed,
												// so if only the second part is not a number,
												// latitude keeps its new value while longitude stays
												// unset.
												resultItem.latitude = Double.parseDouble(vv[0]);
												resultItem.longitude = Double.parseDouble(vv[1]);
											} catch (NumberFormatException e) {
												Log.w("LOJAS", "geocode invalido: " + content);
											}
										}
										
									}
									
									 break;
								}
							}
							
							
						}
						
					}
				} 
			
				results.add(resultItem);
				
			}
			
		}
		
		return results; 
		
	}
	
	public ArrayList<VOLoja> parseStores(String content) { 
		
		// Logs the whole input before the empty check, so a null input is logged as the text null.
		Log.i("XML", "" + content);
		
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
				NodeList nodeList = element.getChildNodes();
				
				// Every child of the root is offered to parseStoreNodes, which skips the
				// non-element ones.
				return this.parseStoreNodes(nodeList);
				
				
			} catch (SAXException e) { 
			} catch (IOException e) {
			} catch (ParserConfigurationException e) {
			}

		}
		
		// Reached for null or empty content and after any parse error, which is swallowed without
		// logging.
		return null;
	}
	
	
}
