package br.com.evridor.adept;

import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * XML helpers for the ADEPT messages: dates, loading a stored XML file, writing an element.
 */
public class AdeptXml {

    /**
     * W3C date-time in UTC, e.g. 2010-04-05T17:15:23Z, as the expiration elements carry it.
     */
    public static String formatDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /**
     * Parses an XML file (e.g. a stored activation record). Returns null if the file does not
     * exist.
     */
    public static Document loadContent(String filename) throws UnsupportedEncodingException,
            ParserConfigurationException, SAXException, IOException {
        byte[] bytes = AdeptUtil.readFileBytes(filename);
        if (bytes == null)
            return null;
        String xml = new String(bytes, "UTF-8");
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
    }

    /**
     * Appends a copy of the content's root element (with its subtree) to the element. Null
     * content appends nothing.
     */
    public static void appendContent(Document content, Element element) {
        if (content == null)
            return;
        element.appendChild(element.getOwnerDocument().importNode(content.getDocumentElement(), true));
    }

    /**
     * Writes the element and its subtree as XML text.
     */
    public static void writeElement(Element xml, Writer out) throws TransformerException {
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(xml), new StreamResult(out));
    }
}
