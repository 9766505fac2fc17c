package br.com.evridor.loja.feed;

import br.com.evridor.loja.db.VOCategoria;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Turns a categories XML response into a tree of VOCategoria objects.
 */
public class CategoryParser {

    public CategoryParser() {
        super();
    }

	/**
	 * Each element node in the list becomes one category; other nodes such as whitespace text are skipped.
	 * level grows with depth but is not otherwise read.
	 */
	private ArrayList<VOCategoria> parseCategoryNodes(NodeList categoryList, int level) {
        Element e;
        VOCategoria category;
        String grupo;


        ArrayList<VOCategoria> localCats = new ArrayList<VOCategoria>();


        for (int i = 0; i < categoryList.getLength(); i++)
        {
            if (!(categoryList.item(i) instanceof Element))
                continue;
            e = (Element) categoryList.item(i);

            category = new VOCategoria();
            category.nome = e.getAttribute("nome");

            grupo = e.getAttribute("grupo");

            // getAttribute returns "" for a missing attribute, so only grupo="true" makes a group.
            // Any other value makes a leaf that carries the GERAL, L, MV and PV URLs.
            if(grupo != null && grupo.equals("true")==false)
            {
                category.urlGeral = e.getAttribute("GERAL");
                category.urlLancamentos = e.getAttribute("L");
                category.urlMaisVendidos = e.getAttribute("MV");
                category.urlPrevenda = e.getAttribute("PV");
            }
            else
            {
                // Groups recurse into their children and get no URLs; leaves get no subMenu.
                category.subMenu = parseCategoryNodes(e.getChildNodes(), level+1);
            }



            localCats.add(category);
        }

        return localCats;
    }

    /**
     * Returns null for null or empty input or on a parse error. Categories are the root's direct
     * children.
     */
    public ArrayList<VOCategoria> parseCategories(String xmlResponse)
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

                // get the feed entries
                NodeList categoryList = rootElement.getChildNodes();

                return parseCategoryNodes(categoryList, 0);

            } catch (SAXException e1) {
            } catch (IOException e1) {
            } catch (ParserConfigurationException e1) {
            }
        }

        return null;
    }
}
