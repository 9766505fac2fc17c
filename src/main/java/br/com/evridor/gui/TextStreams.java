package br.com.evridor.gui;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

/**
 * Funcionalidade de leitura de todo o conteudo de {@link InputStream}.
 */
public class TextStreams {


    /**
     * Lê o conteudo total do stream.
     * 
     * @return texto do conteudo do stream
     */
    public static String readStream(InputStream input) {
        final StringBuilder builder = new StringBuilder();
        try {
            final Reader reader = new InputStreamReader(input);
            int val = 0;
            while ((val = reader.read()) != -1) {
                builder.append((char) val);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return builder.toString();
    }

    /**
     * Lê o conteudo total do reader.
     * 
     * @param reader
     * @return texto do conteudo do reader
     */
    public static String readReader(Reader reader) {
        final StringBuilder builder = new StringBuilder();
        try {
            int val = 0;
            while ((val = reader.read()) != -1) {
                builder.append((char) val);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return builder.toString();
    }
    
    /**
     * Lê o conteúdo completo do {@link InputStream}.
     * @return texto do conteudo do stream
     */
    @SuppressWarnings("unused")
	private static String readStreamFully(InputStream input) throws IOException {
    	// Uses the platform default charset and copies 1024 chars at a time.
    	Reader reader = new InputStreamReader(input);
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        int read;
        while ((read = reader.read(buffer)) != -1) {
          writer.write(buffer, 0, read);
        }
        return writer.toString();
    }    

}
