package br.com.evridor.ereader.codec;

import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Base64 and compression helpers for the DRM messages and the REST payloads. The compressed
 * payloads are raw deflate streams (no header), the same format as srv.ServiceUtils, which the
 * callers' comments call "GZIP".
 */
public class EncodingUtils {

	public static byte[] encodeBase64(byte[] data) {
		return Base64.getEncoder().encode(data);
	}

	/** Decodes Base64 text; line breaks in the text are ignored. */
	public static byte[] decodeBase64(String text) {
		return Base64.getMimeDecoder().decode(text);
	}

	/** Bytes of a Base64 server reply. */
	public static byte[] toBytes(String base64) {
		return decodeBase64(base64);
	}

	/** Base64 text of the bytes. */
	public static String encodeBytes(byte[] data) {
		return new String(encodeBase64(data));
	}

	public static byte[] deflate(byte[] data) {
		Deflater deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
		deflater.setInput(data);
		deflater.finish();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		while (!deflater.finished()) {
			out.write(buffer, 0, deflater.deflate(buffer));
		}
		deflater.end();
		return out.toByteArray();
	}

	public static byte[] inflate(byte[] data) throws DataFormatException {
		Inflater inflater = new Inflater(true);
		inflater.setInput(data);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		try {
			while (!inflater.finished()) {
				int size = inflater.inflate(buffer);
				if (size == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
					throw new DataFormatException("truncated deflate stream");
				}
				out.write(buffer, 0, size);
			}
		} finally {
			inflater.end();
		}
		return out.toByteArray();
	}
}
