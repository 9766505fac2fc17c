package br.com.evridor.gui;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Formatting and day-boundary helpers; they use the default time zone and locale.
 */
public class DateUtil {

	private static DateFormat formatter;

	protected DateUtil() {
	}

	/**
	 * @return formated with dd/MM/yyyy
	 */
	public static String formatDate(Date date) {
		return formatWith(date, "dd/MM/yyyy");
	}

	/**
	 * @return formated with HH:mm:ss
	 */
	public static String formatTime(Date date) {
		// HH is the 24-hour clock, so 2 pm prints as 14, e.g. "14:07:09".
		return formatWith(date, "HH:mm:ss");
	}

	/**
	 * @return formated with dd/MM/yyyy HH:mm:ss
	 */
	public static String formatDateTime(Date date) {
		return formatWith(date, "dd/MM/yyyy HH:mm:ss");
	}

	/**
	 * @param pattern the date format, example: "dd/MM/yyyy"
	 * @return formated date, or null if date or pattern is missing
	 */
	public static String formatWith(Date date, String pattern) {
		String stringDate = null;
		if (date != null && pattern != null && !pattern.isEmpty()) {
			// A new formatter is made on every call; the static field only holds the last one.
			DateFormat dateFormat = new SimpleDateFormat(pattern);
			formatter = dateFormat;
			stringDate = dateFormat.format(date);
		}
		return stringDate;

	}

	/**
	 * Copies the time of day of calendar2 into calendar.
	 */
	public static void copyTime(Calendar calendar, Calendar calendar2) {
		// Only the time-of-day fields change; the date part of calendar stays.
		calendar.set(Calendar.HOUR_OF_DAY, calendar2.get(Calendar.HOUR_OF_DAY));
		calendar.set(Calendar.MINUTE, calendar2.get(Calendar.MINUTE));
		calendar.set(Calendar.SECOND, calendar2.get(Calendar.SECOND));
		calendar.set(Calendar.MILLISECOND, calendar2.get(Calendar.MILLISECOND));
	}

	public static void setStartOfDay(Calendar calendar) {
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
	}

	public static void setEndOfDay(Calendar calendar) {
		// 23:59:59.999 is the last millisecond of the day.
		calendar.set(Calendar.HOUR_OF_DAY, 23);
		calendar.set(Calendar.MINUTE, 59);
		calendar.set(Calendar.SECOND, 59);
		calendar.set(Calendar.MILLISECOND, 999);
	}

	/**
	 * @return the date, at 00h00m00s00ms
	 */
	public static Date atStartOfDay(Date date) {
		// Uses the default time zone, so the day boundary follows it.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		DateUtil.setStartOfDay(calendar);
		return calendar.getTime();
	}

	/**
	 * @return the date, at 23h59m59s999ms
	 */
	public static Date atEndOfDay(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		DateUtil.setEndOfDay(calendar);
		return calendar.getTime();
	}
}
