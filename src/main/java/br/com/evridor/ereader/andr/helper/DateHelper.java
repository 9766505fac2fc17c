/*
 * Converts between Date and text using three shared static SimpleDateFormat patterns. Both
 * directions return null for null input, and parsing also returns null, after printing the stack
 * trace, when the text does not match. The formatters keep mutable state, so calls must not
 * overlap across threads.
 */
package br.com.evridor.ereader.andr.helper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateHelper {

    /**
     * Day, month and two-digit year are followed directly by hours and minutes with no separator,
     * then the zone name.
     */
    public static final SimpleDateFormat FORMATTER = new SimpleDateFormat("dd/MM/yyHH:mmz");
    public static final SimpleDateFormat FORMATTERNEW = new SimpleDateFormat("dd/MM/yyHH:mm:ss:SSSz");
    /**
     * Uses an ISO-style layout with milliseconds and a numeric offset such as -0300.
     */
    public static final SimpleDateFormat FORMATTERI18N = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

    public static String date2string(Date date) {
        return date == null ? null : FORMATTER.format(date);
    }

    public static String date2stringI18n(Date date) {
        String value = null;
        try {
            // The output is URL-encoded as UTF-8, so ':' and '+' become percent escapes;
            // string2dateI18n expects the unencoded form.
            value = date == null ? null : URLEncoder.encode(FORMATTERI18N.format(date), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            value = FORMATTERI18N.format(date);
        }

        return value;
    }

    public static String date2stringNew(Date date) {
        return date == null ? null : FORMATTERNEW.format(date);
    }

    public static Date string2date(String date) {
        Date value = null;
        if (date != null) {
            try {
                value = FORMATTER.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    public static Date string2dateI18n(String date) {
        Date value = null;
        if (date != null) {
            try {
                value = FORMATTERI18N.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return value;
    }

    public static Date string2dateNew(String date) {
        Date value = null;
        if (date != null) {
            try {
                value = FORMATTERNEW.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return value;
    }
}
