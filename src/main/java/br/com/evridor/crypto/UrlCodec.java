package br.com.evridor.crypto;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** Encodes text for use in a URL path or query (UTF-8). */
public class UrlCodec {

	public static String urlEncode(String text) {
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
