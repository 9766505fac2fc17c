package br.com.evridor.adept;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.security.SecureRandom;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Utils for the ADEPT suite.
 * 
 */
public class AdeptUtil {
    public static final int RETRY_LIMIT = 15;

    private static byte[] prefix = null;
    private static long counter = 0;

    /**
     * RANDOM is declared before the static block, so it is already initialized when the block
     * runs. Moving the block above this line would make createSeed see a null RANDOM.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    static {
        // The counter starts at a random value, and the prefix is fresh on every class load, so
        // nonces from separate runs are unlikely to collide.
        counter = RANDOM.nextLong();
        prefix = createSeed();
    }
    
    /**
     * Posts the xml string to the given url and returns the response body.
     * 
     * @param xml the xml to send
     * @param urlStr the target url
     * @return the response body
     * @throws IOException
     */
    public static String postXml(String xml, String urlStr) throws IOException {
        URL url = new URL(urlStr);
        HttpURLConnection con = (HttpURLConnection) url.openConnection();

        return postXmlVia(xml, con);
    }

    /**
     * Posts the xml string over the given connection and returns the response body.
     * @param xml the xml to send
     * @param con the connection to use
     * @return the response body
     * @throws IOException 
     */
    public static String postXmlVia(String xml, HttpURLConnection con) throws IOException {
        StringBuffer toReturn = new StringBuffer();
        
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/vnd.adobe.adept+xml");

        // The whole body is written and closed before getInputStream. Once the response has been
        // requested, the request body can no longer be written.
        PrintWriter param = new PrintWriter(new OutputStreamWriter(con.getOutputStream(), "UTF-8"));
        try{
            param.write(xml.toCharArray());
            param.flush();
        } finally {
            param.close();
        }

        // getInputStream throws IOException for an HTTP error status, so error bodies are never
        // returned.
        InputStreamReader is = new InputStreamReader(con.getInputStream(), "UTF-8");
        try{
            char[] buf = new char[2048];
            do {
                int read = is.read(buf);
                // read returns -1 at end of stream. With a non-empty buffer it never returns 0, so
                // testing for > 0 ends the loop only at end of stream.
                if (read > 0){
                    toReturn.append(buf, 0, read);
                } else {
                    break;
                }
            } while (true);
        }finally {
            is.close();
        }
        
        return toReturn.toString();
    }
    
    /**
     * 
     * Converts the document into a formatted xml string representation.
     * 
     * @param doc the xml document
     * @return the xml string, or null if the conversion failed
     */
    public static String documentToString(Document doc){
        String result = null;

        try {
            Transformer tf = TransformerFactory.newInstance().newTransformer();
            tf.setOutputProperty(OutputKeys.INDENT, "yes");
            Writer out = new StringWriter();
            
            StreamResult sRes = new StreamResult(out);    
            tf.transform(new DOMSource(doc), sRes);
    
            result = sRes.getWriter().toString();
        } catch (Exception e){
            e.printStackTrace();
        }
        
        return result;
    }

    /**
     * Creates the http connection and sets the connection as a POST
     * command with the ADEPT content type
     *  
     * @param urlStr the target url
     * @return the configured connection
     * @throws IOException
     */
    public static HttpURLConnection openPostConnection(String urlStr) throws IOException {
        URL url = new URL(urlStr);
        HttpURLConnection con = (HttpURLConnection) url.openConnection();
    
        con.setRequestMethod("POST");
        con.setRequestProperty("Content-Type", "application/vnd.adobe.adept+xml");
        con.setDoOutput(true);
    
        return con;
    }

    /**
     * Writes big-endian into dest[destIndex..destIndex+7], and dest needs eight bytes of room
     * there. For example, 0x0102030405060708 becomes 01 02 03 04 05 06 07 08.
     */
    public static void packLong(long value, byte[] dest, int destIndex) {
        dest[destIndex + 0] = (byte) (value >> 56);
        dest[destIndex + 1] = (byte) (value >> 48);
        dest[destIndex + 2] = (byte) (value >> 40);
        dest[destIndex + 3] = (byte) (value >> 32);
        dest[destIndex + 4] = (byte) (value >> 24);
        dest[destIndex + 5] = (byte) (value >> 16);
        dest[destIndex + 6] = (byte) (value >> 8);
        dest[destIndex + 7] = (byte) value;
    }

    
    /**
     * Writes an array of bytes to a file
     * @param filename the file to write
     * @param content the bytes to write
     * @throws IOException 
     */
    public static void writeFile(String filename, byte[] content) throws IOException{
        File file = new File(filename);
        FileOutputStream f = new FileOutputStream(file);
        try{
            DataOutputStream os = new DataOutputStream(f);
            try{
                    os.write(content);
            } finally {
                    os.close();
            }
        } finally {
                f.close();
        }
    }
    
    /**
     * 
     * Creates and appends the text element to the root based on
     * the name and value.
     * 
     * 
     * @param doc the xml document
     * @param name the name of the element
     * @param value the contents of the element
     * @param root the root of the document to add the element to.
     */
    public static void appendTextElement(Document doc, String name, String value, Element root) {
        // The element always goes into this namespace, whatever the name.
        Element element = doc.createElementNS("http://ns.adobe.com/adept",name);
        element.setTextContent(value);
        root.appendChild(element);
    }

    /**
     * Failures are only printed, so the caller cannot tell whether anything was appended.
     */
    public static void loadFileIntoElement(Element element, String filename) {
        try {
            AdeptXml.appendContent(AdeptXml.loadContent(filename), element);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static byte[] createSeed(){
        byte[] seedResult = new byte[8];
        RANDOM.nextBytes(seedResult);
        return seedResult;
    }


    /**
     * Unlike postXmlVia, this opens its own connection and always disconnects it, even when
     * reading or writing throws.
     */
    public static String postXmlElement(Element xml, String urlStr) throws IOException, TransformerException{
        HttpURLConnection con = null;
        try{
            URL url = new URL(urlStr);
            con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/vnd.adobe.adept+xml");
    
            PrintWriter param = new PrintWriter(new OutputStreamWriter(con.getOutputStream(), "UTF-8"));
            try{
                AdeptXml.writeElement(xml,param);
                param.flush();
            } finally {
                param.close();
            }
    
            InputStreamReader is = new InputStreamReader(con.getInputStream(), "UTF-8");
            try{
                char[] buf = new char[2048];
                StringBuilder sb = new StringBuilder();
                do {
                    int read = is.read(buf);
                    if (read > 0){
                        sb.append(buf, 0, read);
                    } else {
                        break;
                    }
                } while (true);
                String utf8string = sb.toString();
                return new String(utf8string.getBytes(Charset.forName("UTF-8")));
            }finally {
                is.close();
            }
        } finally {
            if (con != null) con.disconnect();
        }
    }

    public static void downloadBinary(String aUrl, String aLocalName ) throws IOException {
        URL url = new URL( aUrl );
        URLConnection urlc = url.openConnection();
       
        String contentType = urlc.getContentType();
        int     contentLength = urlc.getContentLength();
       
        // Rejects text content types and responses whose length is unknown (-1), because the
        // buffer below is sized from that length.
        if ( contentType.startsWith( "text/" ) || contentLength == -1 ) {
            throw new IOException( "This is not a binary file." );
        }
        InputStream raw = urlc.getInputStream();
        InputStream in = new BufferedInputStream( raw );
        try {
            // The whole body is held in memory, and the file is written only after exactly
            // contentLength bytes arrive. A short read throws before any file is created.
            byte[] data = new byte[contentLength];
            int bytesRead = 0;
            int offset = 0;
            while (offset < contentLength) {
            	bytesRead = in.read(data, offset, data.length - offset);
            	if ( bytesRead == -1 )
                break;
            	offset += bytesRead;
            }
           
            if ( offset != contentLength ) {
                throw new IOException( "Only read " + offset + " bytes; Expected " + contentLength + " bytes" );
            }
            FileOutputStream fos = new FileOutputStream(aLocalName);
            try {
                fos.write(data);
                fos.flush();
            } finally {
                fos.close();
            }
        } finally {
            in.close();
        }
    }
  
    /**
     * generates a new NONCE (number-used-once) for requests  
     * @return 8 bytes of seed prefix followed by the incremented counter
     */
    public static synchronized byte[] nextNonce() {
        byte[] result = new byte[16];
        counter++;
        System.arraycopy(prefix, 0, result, 0, 8);
        // Bytes 8..15 hold the counter big-endian. For example, a counter of 258 gives 00 00 00 00
        // 00 00 01 02.
        packLong(counter, result, 8);
        return result;
    }

    /**
     * Null or empty input fails with IllegalArgumentException before any connection is opened.
     */
    public static byte[] fetchBytes(String urlName) throws IOException {
        if (urlName == null || urlName.isEmpty())
        {
            throw new IllegalArgumentException( "urlName is null or empty!" );
        }
        HttpURLConnection con = null;
        try{
            URL url = new URL(urlName);
            con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("GET");
            con.setDoInput(true);
            // The body is decoded as UTF-8 text, and the returned bytes are the UTF-8 encoding of
            // that text.
            InputStreamReader is = new InputStreamReader(con.getInputStream(), "UTF-8");
    
            try{
                char[] buf = new char[2048];
                StringBuilder sb = new StringBuilder();
                do {
                    int read = is.read(buf);
                    if (read > 0){
                        sb.append(buf, 0, read);
                    } else {
                        break;
                    }
                } while (true);
                String utf8string = sb.toString();
                return utf8string.getBytes(Charset.forName("UTF-8"));
            } finally {
                is.close();
            }
        } finally {
            if (con != null) con.disconnect();
        }
    }


    /**
     * Returns null if the file does not exist or on any error. An empty file gives a zero-length
     * array.
     */
    public static byte[] readFileBytes(String filename) {
        byte[] toReturn = null;
        
        try{
            File file = new File(filename);
            if (file.exists()){
                int length = (int)file.length();
                byte[] content = new byte[length];
    
                FileInputStream f = new FileInputStream(file);
                try{
                    // A single read must fill the whole array. If it does not, the IOException is
                    // caught below and null is returned.
                    int read = f.read(content);
                    if (read != length){
                        throw new IOException("could not read the whole file"); 
                    }
                } finally {
                    f.close();
                }
                toReturn = content;
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        
        return toReturn;
    }
}
