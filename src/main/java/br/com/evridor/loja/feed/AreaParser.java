/*
 * Turns an XML response string into a list of VOArea records. parseAreas builds a DOM, moves from
 * the root to its first element child and passes that child's nodes to parseAreaNodes.
 * parseAreaNodes builds one VOArea from the nome, codigo and quantidade attributes of each area
 * element. With onlyBooks set, only areas whose nome starts with "Livros" are kept. Null or empty
 * input, and any parse, I/O or configuration failure, give null rather than an empty list.
 */
package br.com.evridor.loja.feed;

import br.com.evridor.loja.db.VOArea;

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

public class AreaParser {

    public AreaParser() {
        super();
    }

	/**
	 * Reads only the direct children it is given, without recursing; non-element nodes such as
	 * whitespace text, and elements not named exactly "area", are skipped.
	 */
	private ArrayList<VOArea> parseAreaNodes(NodeList areaList, boolean onlyBooks) {
        Element e;
        VOArea area;
        String nome="";
        String codigo="";
        String quantidade="";

        ArrayList<VOArea> localAreas = new ArrayList<VOArea>();

        for (int i = 0; i < areaList.getLength(); i++) {

            if (!(areaList.item(i) instanceof Element))
                continue;
            e = (Element) areaList.item(i);

            if(e.getNodeName().equals("area"))
            {
                nome = e.getAttribute("nome");
                codigo = e.getAttribute("codigo");
                quantidade = e.getAttribute("quantidade");

                // startsWith is case-sensitive. With onlyBooks true, nome "Livros Infantis" is
                // kept and "livros" is not; with onlyBooks false every area passes.
                if(!onlyBooks || nome.startsWith("Livros"))
                {
                    area = new VOArea();
                    area.nome = nome;
                    area.codigo = codigo;
                    // getAttribute yields "" for a missing attribute, so a missing or non-numeric
                    // quantidade throws NumberFormatException, which parseAreas does not catch.
                    area.quantidade = Integer.parseInt(quantidade);

                    localAreas.add(area);
                }
            }
        }
        return localAreas;
    }

    public ArrayList<VOArea> parseAreas(String xmlResponse, boolean onlyBooks)
    {
        Document doc;

        if(xmlResponse != null && xmlResponse.length() > 0) {
            StringReader s = new StringReader(xmlResponse);
            InputSource inputSource = new InputSource(s);

            DocumentBuilderFactory factory = DocumentBuilderFactory
                    .newInstance();
            // keep the parser from resolving external entities where supported
            try {
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException e1) {
                // parser does not support these features
            }
            DocumentBuilder builder;
            try {
                builder = factory.newDocumentBuilder();
                doc = builder.parse(inputSource);

                Element rootElement = doc.getDocumentElement();

                // Areas are read from inside the root's first element child; a root with no
                // children throws NullPointerException.
                Node firstChild = rootElement.getFirstChild();
                // Stops on the first element or on the last child. If no child is an element, it
                // ends on a non-element node whose child list is empty, so the result is an empty
                // list.
                while (firstChild != null && firstChild.getNodeType() != Node.ELEMENT_NODE && firstChild.getNextSibling() != null) {
                    firstChild = firstChild.getNextSibling();
                }

                // get the feed entries
                NodeList areaList = firstChild.getChildNodes();

                return parseAreaNodes(areaList, onlyBooks);

            } catch (SAXException e1) {
            } catch (IOException e1) {
            } catch (ParserConfigurationException e1) {
            }
        }

        // Reached for null or empty input and after any caught exception, which is discarded
        // without logging.
        return null;
    }
}
