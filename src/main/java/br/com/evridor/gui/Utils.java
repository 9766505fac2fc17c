/*
 * Static helpers for converting between bytes and hex text, reading and writing Java-serialized
 * objects in files, reducing titles and keys to unaccented upper-case ASCII, and adding up
 * weighted digit groups. Read and write failures are swallowed instead of thrown: loadObject
 * returns null and saveObject prints the stack trace.
 */
package br.com.evridor.gui;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class Utils {

	/**
	 * Writes two upper-case hex digits per byte after a "0x" prefix, for example {10, -1} gives
	 * "0x0AFF"; an empty array gives "0x" and null gives null.
	 */
	public static String toHex(byte[] bytes)
	{
		String hex = null;

		if (bytes == null)
			return null;

		hex = "0x";
		for (byte b : bytes)
		{
			hex+=String.format("%02x", b).toUpperCase();
		}
		return hex;
	}

	/**
	 * Any failure, such as a missing file or an unknown class, returns null. A failure while
	 * closing also returns null, because a return in finally replaces the one in try.
	 */
	public static Object loadObject(File file) {
		if (file == null)
			throw new IllegalArgumentException("file is null");
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		try {
			fis = new FileInputStream(file);
			ois = new ObjectInputStream(fis);
			return ois.readObject();
		} catch (Exception ex) {
			return null;
		} finally {
			try {
				if (fis != null)
					fis.close();
				if (ois != null)
					ois.close();
			} catch (Exception e) {
				return null;
			}
		}
	}

	/**
	 * Strips every "0x", space and comma, then reads two hex digits per byte; "0x0A FF" becomes
	 * {10, -1}. A null argument, an odd digit count or a non-hex character throws.
	 */
	public static byte[] hexToBytes(String hex) {
		hex = hex.replaceAll("0x", "");
		hex = hex.replaceAll(" ", "");
		hex = hex.replaceAll(",", "");
		byte bytes[] = new byte[hex.length() / 2];
		int k = 0;
		for (int i = 0; i < hex.length(); i = i + 2) {
			int val = Integer.parseInt(hex.substring(i, i + 2), 16);
			bytes[k] = (byte) val;
			k++;
		}

		return bytes;
	}

	/**
	 * Removes accents, upper-cases, and keeps only ASCII letters, digits, dots and underscores;
	 * "José-1.a" becomes "JOSE1.A".
	 */
	public static String normalizeKey(String input) {
		String result;
		result = normalizeUpper(input);
		result = result.trim();
		result = result.toUpperCase();
		result = result.replaceAll("[^0-9a-zA-Z\\._]", "");
		result = result.trim();
		return result;
	}

	/**
	 * Callers get no sign of failure, since nothing is thrown or returned.
	 */
	public static void saveObject(File file, Object obj) {

		if (file == null) {
			throw new IllegalArgumentException("file is null");
		}

		if (obj == null) {
			throw new IllegalArgumentException("obj is null");
		}

		ObjectOutputStream oos = null;
		FileOutputStream fout = null;
		// Only the last failure (write, or close after it) is reported
		Exception error = null;
		try {
			fout = new FileOutputStream(file);
			oos = new ObjectOutputStream(fout);
			oos.writeObject(obj);
		} catch (Exception ex) {
			error = ex;
		} finally {
			try {
				if (fout != null) {
					fout.close();
				}
				if (oos != null) {
					oos.close();
				}
			} catch (Exception e) {
				error = e;
			}

		}
		if (error != null) {
			error.printStackTrace();
		}
	}

	/**
	 * Splits the normalized title on single spaces and strips each word to letters, digits, dots
	 * and underscores. Empty words are dropped, and so are stop words unless the whole title is
	 * just that word. "O Cortiço" yields [CORTICO], while "The" alone yields [THE]. Word order and
	 * duplicates are kept.
	 */
	public static List<String> splitTitleWords(String titleoriginal) {
		Set<String> stopwords = new HashSet<String>();
		stopwords.add("A");
		stopwords.add("AN");
		stopwords.add("AS");
		stopwords.add("DA");
		stopwords.add("DAS");
		stopwords.add("DE");
		stopwords.add("DO");
		stopwords.add("DOS");
		stopwords.add("E");
		stopwords.add("EM");
		stopwords.add("NA");
		stopwords.add("NAS");
		stopwords.add("NO");
		stopwords.add("NOS");
		stopwords.add("O");
		stopwords.add("OF");
		stopwords.add("OS");
		stopwords.add("OU");
		stopwords.add("THE");
		stopwords.add("UM");
		stopwords.add("UMA");
		stopwords.add("UMAS");
		stopwords.add("UNS");
		stopwords.add("AH");
		stopwords.add("EH");
		stopwords.add("IH");
		stopwords.add("OH");
		stopwords.add("UH");

		List<String> validPalabras = new ArrayList<String>();
		String titleno = normalizeUpper(titleoriginal);
		String titleoriginalWords[] = titleno.split(" ");
		String titleoriginaloriginalsimpl = titleno.trim().toUpperCase();
		for (String palabra : titleoriginalWords) {
			palabra = palabra.replaceAll("[^0-9a-zA-Z\\._]", "").trim();
			if (!palabra.isEmpty()) {
				if (!stopwords.contains(palabra) || (stopwords.contains(palabra) && palabra.equals(titleoriginaloriginalsimpl))) {
					validPalabras.add(palabra);
				}
			}
		}
		return validPalabras;
	}

	/**
	 * NFD splits an accented letter into a base letter plus a combining mark, and the mark is then
	 * removed as non-ASCII, so "ção" becomes "CAO"; characters with no ASCII base are dropped
	 * entirely.
	 */
	public static String normalizeUpper(String input) {
		return Normalizer.normalize(input, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").toUpperCase();
	}

	public static String stripAccents(String input) {
		return Normalizer.normalize(input, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
	}

	/**
	 * Splits on non-digits and weights the first three digit groups by 10^7, 10^4 and 10^0. For
	 * example "12-345-6789" gives 120000000 + 3450000 + 6789 = 123456789. A fourth group runs past
	 * the weight array and throws.
	 */
	public static int sumPositionalDigits(String privateKey) {
		String tokens[] = privateKey.split("\\D");
		int sum = 0;
		int[] c = new int[] { 7, 4, 0 };
		int count = 0;
		for (String token : tokens) {
			if (token == null || token.isEmpty()) {
				continue;
			}
			sum += (int) (Integer.parseInt(token) * Math.pow(10, c[count++]));
		}
		return sum;
	}

}
