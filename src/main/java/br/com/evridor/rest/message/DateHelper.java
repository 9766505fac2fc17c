/*
 * Converts between Date and String with four shared SimpleDateFormat patterns, with one format
 * method and one parse method per pattern. SimpleDateFormat keeps mutable state, so every method
 * locks the formatter instance it uses, which lets threads share these constants. Every method
 * maps null input to null output.
 */
package br.com.evridor.rest.message;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateHelper {

	/**
	 * The first three patterns put no separator between the two-digit year and the hour. STM has
	 * no zone, the plain pattern adds a zone name (z), and NEW adds seconds, milliseconds and a
	 * zone name. I18N is ISO-style with a numeric offset (Z) such as -0300.
	 */
	public static final SimpleDateFormat FORMATTERSTM = new SimpleDateFormat("dd/MM/yyHH:mm");
	public static final SimpleDateFormat FORMATTER = new SimpleDateFormat("dd/MM/yyHH:mmz");
	public static final SimpleDateFormat FORMATTERNEW = new SimpleDateFormat("dd/MM/yyHH:mm:ss:SSSz");
	public static final SimpleDateFormat FORMATTERI18N = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

	public static String date2string(Date date) {
		synchronized (FORMATTER) {
			return date == null ? null : FORMATTER.format(date);
		}
	}

	public static String date2stringI18n(Date date) {
		synchronized (FORMATTERI18N) {
			return date == null ? null : FORMATTERI18N.format(date);
		}
	}

	public static String date2stringNew(Date date) {
		synchronized (FORMATTERNEW) {
			return date == null ? null : FORMATTERNEW.format(date);
		}
	}

	public static String date2stringSTM(Date date) {
		synchronized (FORMATTERSTM) {
			return date == null ? null : FORMATTERSTM.format(date);
		}
	}

	/**
	 * On a ParseException this prints the stack trace and returns null, so callers cannot tell bad
	 * text from null input; string2dateNew and string2dateSTM behave the same way.
	 */
	public static Date string2date(String text) {
		Date date = null;

		if (text != null) {
			try {
				synchronized (FORMATTER) {
					date = FORMATTER.parse(text);
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		return date;
	}

	/**
	 * Unlike the other parse methods, this one lets ParseException reach the caller.
	 */
	public static Date string2dateI18n(String text) throws ParseException {
		synchronized (FORMATTERI18N) {
			return text == null ? null : FORMATTERI18N.parse(text);
		}
	}

	public static Date string2dateNew(String text) {
		Date date = null;

		if (text != null) {
			try {
				synchronized (FORMATTERNEW) {
					date = FORMATTERNEW.parse(text);
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		return date;
	}

	public static Date string2dateSTM(String text) {
		Date date = null;

		if (text != null) {
			try {
				synchronized (FORMATTERSTM) {
					date = FORMATTERSTM.parse(text);
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		return date;
	}
}
