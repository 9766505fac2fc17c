/*
 * Converts a book's reading state between the app's entities and two XML formats: an annotation
 * set and a last-read record holding the current bookmark. On export, the annotation set is built
 * from the book's annotations plus the highlights the event DAO lists for that book. On import,
 * processAdobeXML turns each annotation element into an Annotation, a Bookmark and, when it spans
 * a range, a Highlight, then hands the highlights to eventDao.replaceForBook and swaps the book's
 * lists. processPositionXML reads the bookmark back through generateBookmark. Page numbers travel
 * inside the identifier URN and are split back out on parse.
 */
package br.com.evridor.ereader.andr.srv;

import android.text.TextUtils;
import android.util.Log;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.Annotation;
import br.com.evridor.ereader.andr.entity.Bookmark;
import br.com.evridor.ereader.andr.entity.Highlight;
import br.com.evridor.ereader.andr.entity.LivroCliente;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class SyncAnnotation {

    /**
     * Second-precision timestamp pattern with a literal Z suffix; every date this class writes
     * uses it with the formatter set to UTC.
     */
    public static String FORMAT_DATE_1 = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    public static String FORMAT_DATE_2 = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    /**
     * Builds the annotation set as a string: one annotation element per book annotation, then one
     * per highlight stored for the book, all inside a fixed publication header.
     */
    public static String adobeXMLFromBook (LivroCliente book){
        StringBuilder xml = new StringBuilder();
        xml.append("<annotationSet xmlns:xhtml=\"http://purl.org/dc/elements/1.1/\" xmlns:dc=\"http://www.w3.org/1999/xhtml\" xmlns=\"http://ns.adobe.com/digitaleditions/annotations\">\n");

        //Publication
        xml.append("<publication><dc:identifier/><dc:title/></publication>\n");

        for(int w = 0; w < book.getAnnotations().size(); w++) {
            Annotation accTmp = book.getAnnotations().get(w);

            // An annotation with a null or empty title falls back to the book's full name, so
            // dc:title is never built from null here.
            String titleBook = (accTmp.getTitle() != null && !accTmp.getTitle().equals("")) ? accTmp.getTitle() : book.getNomeExtenso();
            xml.append("<annotation>");
            // Identifier layout is urn:uuid:<pageStart>:<id>; processAdobeXML splits on ':' and
            // reads index 2 back as the page, e.g. pageStart 12.0 and id 5 give urn:uuid:12.0:5
            // whose index 2 is 12.0.
            xml.append("<dc:identifier>urn:uuid:" + accTmp.getPageStart() + ":" + accTmp.getId() + "</dc:identifier>");

            SimpleDateFormat formatter = new SimpleDateFormat(FORMAT_DATE_1);
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Each entry is stamped with the time of export, not a date stored on the annotation.
            Date dNow = new Date(System.currentTimeMillis());

            xml.append("<dc:date>" +  formatter.format(dNow) + "</dc:date>");
            xml.append("<dc:creator>SaraivaReader Android</dc:creator>");
            // Title is HTML-encoded because it goes into element text, unlike the fragment text
            // below, which sits in a CDATA section.
            xml.append("<dc:title>" + TextUtils.htmlEncode(titleBook) + "</dc:title>");
            xml.append("<target><fragment start=\"" + accTmp.getBookmarkStart() + "\" end=\"" + accTmp.getBookmarkStop()+ "\">\n");
            xml.append("<text><![CDATA[" + ((accTmp.getText() != null && accTmp.getText() != "")? accTmp.getText() : "") + "]]></text>\n");
            xml.append("</fragment></target>\n");
            // Every entry carries a fixed epoch content date and empty content text.
            xml.append("<content><dc:date>1970-01-01T00:00:00Z</dc:date><text/></content>\n");
            xml.append("</annotation>\n");

        }

        //Monta o xml de highlights
        List<Highlight> hgs = DatabaseHelper.getInstance().eventDao.listForBook(book);
        for(int tt = 0; tt < hgs.size(); tt++) {
            Highlight hgTmp = hgs.get(tt);

            xml.append("<annotation>");
            xml.append("<dc:identifier>urn:uuid:" + hgTmp.getPageStart() + ":" + hgTmp.getId() + "</dc:identifier>");

            SimpleDateFormat formatter = new SimpleDateFormat(FORMAT_DATE_1);
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date dNow = new Date(System.currentTimeMillis());

            xml.append("<dc:date>" +  formatter.format(dNow) + "</dc:date>");
            xml.append("<dc:creator>SaraivaReader Android</dc:creator>");
            // String.valueOf keeps a null highlight title from reaching htmlEncode; it is written
            // as the text null instead.
            xml.append("<dc:title>" + TextUtils.htmlEncode(String.valueOf(hgTmp.getTitle())) + "</dc:title>");
            xml.append("<target><fragment start=\"" + hgTmp.getBookmarkStart() + "\" end=\"" + hgTmp.getBookmarkStop()+ "\">\n");

            // When the highlight has no text of its own, its title is written as the fragment
            // text.
            xml.append("<text><![CDATA[" + ((hgTmp.getText() != null && !hgTmp.getText().equals(""))? hgTmp.getText() : hgTmp.getTitle()) + "]]></text>\n");
            xml.append("</fragment></target>\n");
            xml.append("<content><dc:date>1970-01-01T00:00:00Z</dc:date><text/></content>\n");
            xml.append("</annotation>\n");

        }

        xml.append("</annotationSet>");
        return xml.toString();
    }


    /**
     * Returns the first annotation, in list order, whose start bookmark equals the given one or
     * whose pageEnd lies in the half-open range [minPageStart, maxPageEnd), e.g. with 3.0 and 4.0
     * a pageEnd of 3.5 matches but 4.0 does not; null when nothing matches.
     */
    public static Annotation findPageAnnotationInBook (LivroCliente bookCli, String bookmark, double minPageStart, double maxPageEnd) {
        Annotation annEncontrada = null;

        Iterator<Annotation> it = bookCli.getAnnotations().iterator();
        while(it.hasNext()) {
            Annotation ann = it.next();

            if(ann.getBookmarkStart().equals(bookmark) || (ann.getPageEnd() >= minPageStart && ann.getPageEnd() < maxPageEnd)) {
                annEncontrada = ann;
                break;
            }
        }

        return annEncontrada;
    }


    /**
     * Parses a last-read record and returns the text of its first dp:bookmark element, or null
     * when there is none.
     */
    private static String generateBookmark(String adobeXMLAnnotation) throws IOException, ParserConfigurationException, SAXException {
        InputStream is = new ByteArrayInputStream(adobeXMLAnnotation.getBytes("UTF-8"));
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        try {
            // bloqueia DOCTYPE para evitar entidades externas
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException pce) {
            // parser não suporta o recurso
        }
        DocumentBuilder db = dbf.newDocumentBuilder();
        db.parse(new ByteArrayInputStream(adobeXMLAnnotation.getBytes()));
        Document doc = db.parse(is);
        // Merges adjacent text nodes so getTextContent sees each value as one piece.
        doc.getDocumentElement().normalize();

        // The element is looked up by its qualified name, so the record must use the dp prefix
        // that positioneXMLFromBook writes.
        Element bookmarkNode = (Element)doc.getElementsByTagName("dp:bookmark").item(0);

        if(null != bookmarkNode)
            return bookmarkNode.getTextContent();
        else
            return null;
    }

    /**
     * Builds the last-read record: the book's last read date formatted in UTC and its current
     * bookmark inside dp:lastRead, the shape generateBookmark reads back.
     */
    public static String positioneXMLFromBook (LivroCliente book){
        String xml = "";
        xml += "<?xml version=\"1.0\" encoding=\"UTF-8\"?><contentRecord xmlns=\"http://ns.adobe.com/digitalpublishing\">";
        xml += "<dp:lastRead xmlns:dp=\"http://ns.adobe.com/digitalpublishing\">";
        SimpleDateFormat formatter = new SimpleDateFormat(FORMAT_DATE_1);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        xml += "<dp:date>" + formatter.format(book.getDataUltimaLeitura()) + "</dp:date>\n";
        xml += "<dp:bookmark>" + book.getCurrentBookmark() + "</dp:bookmark>";
        xml += "</dp:lastRead></contentRecord>";


        StringBuilder lastread = new StringBuilder();
        lastread.append(xml);

        return lastread.toString();
    }

    /**
     * All parse or storage failures are caught and logged below, so callers never see an exception
     * from this method.
     */
    public static void processAdobeXML (String adobeXMLAnnotation, LivroCliente book) {
        try {
            // Null, a lone space or all-whitespace input is ignored and leaves the book and the
            // stored highlights untouched.
            if((null != adobeXMLAnnotation) && !adobeXMLAnnotation.equals(" ") && !adobeXMLAnnotation.trim().isEmpty()) {
                ArrayList<Annotation> annotations = new ArrayList<Annotation>();
                ArrayList<Bookmark> bookmarks = new ArrayList<Bookmark>();
                ArrayList<Highlight> annotationsText = new ArrayList<Highlight>();

                InputStream is = new ByteArrayInputStream(adobeXMLAnnotation.getBytes("UTF-8"));
                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                try {
                    // bloqueia DOCTYPE para evitar entidades externas
                    dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                } catch (ParserConfigurationException pce) {
                    // parser não suporta o recurso
                }
                DocumentBuilder db = dbf.newDocumentBuilder();
                db.parse(new ByteArrayInputStream(adobeXMLAnnotation.getBytes()));
                Document doc = db.parse(is);
                doc.getDocumentElement().normalize();

                NodeList nLAnnot = doc.getElementsByTagName("annotation");
                for (int r = 0; r < nLAnnot.getLength(); r++) {
                    Element nNAnnot = (Element) nLAnnot.item(r);
                    // Three parallel objects receive identical page, title, range and text values
                    // from the same annotation element.
                    Annotation annot = new Annotation();
                    Bookmark bookmark = new Bookmark();
                    Highlight annotText = new Highlight();

                    for (int q = 0; q < nNAnnot.getChildNodes().getLength(); q++) {
                        try {
                            Element property = (Element) nNAnnot.getChildNodes().item(q);

                            if (property.getNodeName().equalsIgnoreCase("dc:identifier")) {
                                // Only index 2 of the split identifier is used, as both start and
                                // end page for all three objects.
                                String[] identArray = property.getTextContent().split(":");

                                annot.setPageStart(Float.parseFloat(identArray[2]));
                                annot.setPageEnd(Float.parseFloat(identArray[2]));

                                bookmark.setPageStart(Float.parseFloat(identArray[2]));
                                bookmark.setPageEnd(Float.parseFloat(identArray[2]));

                                annotText.setPageStart(Float.parseFloat(identArray[2]));
                                annotText.setPageEnd(Float.parseFloat(identArray[2]));

                            } else if (property.getNodeName().equalsIgnoreCase("dc:title")) {
                                annot.setTitle(property.getTextContent());
                                bookmark.setTitle(property.getTextContent());
                                annotText.setTitle(property.getTextContent());
                            } else if (property.getNodeName().equalsIgnoreCase("target")) {
                                // Only the first fragment inside target is read; its start and end
                                // attributes become the bookmark range.
                                Element fragment = (Element) property.getElementsByTagName("fragment").item(0);

                                if(fragment != null) {
                                    annot.setBookmarkStart(fragment.getAttribute("start"));
                                    annot.setBookmarkStop(fragment.getAttribute("end"));

                                    bookmark.setBookmarkStart(fragment.getAttribute("start"));
                                    bookmark.setBookmarkStop(fragment.getAttribute("end"));

                                    annotText.setBookmarkStart(fragment.getAttribute("start"));
                                    annotText.setBookmarkStop(fragment.getAttribute("end"));

                                    // The text element is searched inside the fragment, matching
                                    // where adobeXMLFromBook writes it.
                                    Element ilustrationText = (Element) fragment.getElementsByTagName("text").item(0);
                                    if(ilustrationText != null) {
                                        annot.setText(ilustrationText.getTextContent());
                                        bookmark.setText(ilustrationText.getTextContent());
                                        annotText.setText(ilustrationText.getTextContent());
                                    }
                                }
                            }
                        } catch (Exception e2) {
                            // ignora nós que não são elementos ou identificadores inválidos
                        }
                    }

                    annot.setBookId(book.getId());
                    // Every object is tagged with the book id and the currently logged-in user's
                    // name.
                    annot.setUsername(DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername());

                    bookmark.setBookId(book.getId());
                    bookmark.setUsername(DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername());

                    annotText.setBookId(book.getId());
                    annotText.setUsername(DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername());

                    annotations.add(annot);
                    bookmarks.add(bookmark);

                            // A highlight is kept only when it has a real range: getAttribute
                            // returns an empty string for a missing attribute, so a fragment with
                            // neither start nor end gives equal values and is skipped, while an
                            // element with no fragment leaves both null.
                            if (annotText.getBookmarkStart() != null && annotText.getBookmarkStop() != null && !annotText.getBookmarkStart().equals(annotText.getBookmarkStop())) {
                                annotationsText.add(annotText);
                            }
                }

                //Salva no BD todos os Highlights
                DatabaseHelper.getInstance().eventDao.replaceForBook(book.getId(), annotationsText);

                //Atualiza as Annotations e Bookmarks do livro
                book.setAnnotations(annotations);
                book.setBookmarks(bookmarks);
            }
        }
        catch (Exception e) {
            // The book's lists are replaced only after the loop and the highlight save finish, so
            // a failure earlier leaves them as they were; the raw XML is logged with the book
            // name.
            Log.e("SYNC_ANNOT", "Erro no parse da anotacao do livro ["+ book.getNomeExtenso() +"] xmlAdobe["+adobeXMLAnnotation+"]");
            e.printStackTrace();
        }
    }

    /**
     * Null or a single-space string is ignored; otherwise the parsed dp:bookmark text, or null
     * when the element is absent, becomes the current bookmark.
     */
    public static void processPositionXML (String positionnXML, LivroCliente book) {
        if((null != positionnXML) && !positionnXML.equals(" ")) {
            LivroCliente lvAct = (book != null)? book : new LivroCliente();

            try {
                // A parse failure is printed and leaves the current bookmark unchanged.
                lvAct.setCurrentBookmark(generateBookmark(positionnXML));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
