/*
 * Static helpers for base64 conversion and raw deflate compression. Raw mode writes no zlib header
 * or checksum, so data from compressGZip can be read only by an inflater that is also in raw mode,
 * as decompressGZip is.
 */
package br.com.evridor.ereader.andr.srv;

import br.com.evridor.ereader.codec.EncodingUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class ServiceUtils {
	/**
	 * Compresses to a raw deflate stream (no header).
	 */
	public static byte[] compressGZip(byte[] in) {
		// The true argument selects raw mode (nowrap).
		Deflater deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
		deflater.setInput(in);
		deflater.finish();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] tmp = new byte[1024];
		// Output is drained in 1024-byte chunks, because the compressed data may be larger than
		// one buffer.
		while (!deflater.finished()) {
			int size = deflater.deflate(tmp);
			baos.write(tmp, 0, size);
		}
		deflater.end();
		try {
			baos.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return baos.toByteArray();
	}

	public static String encodeBase64Byte2String(byte[] in) {
		return new String(EncodingUtils.encodeBase64(in));
	}

	public static byte[] decodeBase64String2Byte(String in) {
		// A null input returns null instead of reaching the decoder.
		return in == null ? null : EncodingUtils.decodeBase64(in);
	}

	/**
	 * Decompresses a raw deflate stream (no header).
	 */
	public static byte[] decompressGZip(byte[] in) {
		// The loop stops when the stream is finished, on a format error, or when a pass yields
		// nothing and more input or a dictionary is needed. In each case the bytes inflated so far
		// are returned.
		Inflater inflater = new Inflater(true);
		inflater.setInput(in);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] tmp = new byte[1024];
		byte[] buffer = null;
		int size = 0;
		while (!inflater.finished()) {
			try {
				size = inflater.inflate(tmp);
				baos.write(tmp, 0, size);
			} catch (DataFormatException e) {
				e.printStackTrace();
				break;
			}
			// truncated input: nothing more can be inflated
			if (size == 0 && (inflater.needsInput() || inflater.needsDictionary()))
				break;
		}
		try {
			baos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		buffer = baos.toByteArray();
		// end releases the inflater's native resources; it is not used after this.
		inflater.end();
		return buffer;
	}
}
