/*
 * Holds a limit with a code, name, description and provider, plus a duration stored as a string of
 * seconds and a date stored as text. The number getters and getDate derive their values from those
 * two strings on every call.
 */
package br.com.evridor.drm;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ExpirationTime extends BaseModel {

	private static final long serialVersionUID = 1L;

	private String code;

	private String description;

	private String durationSeconds;

	private LoanDuration provider;

	private String name;

	private String dateText;

	private static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	private Integer getHours() {
		return (durationSeconds == null ? null : Integer.parseInt(durationSeconds) / 60 / 60);
	}

	public String getDateText() {
		return this.dateText;
	}

	public void setProvider(LoanDuration provider) {
		this.provider = provider;
	}

	public void setDateText(String dateText) {
		this.dateText = dateText;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDurationSeconds() {
		return durationSeconds;
	}

	public void setDurationSeconds(String durationSeconds) {
		this.durationSeconds = durationSeconds;
	}

	public LoanDuration getProvider() {
		return provider;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return this.description;
	}

	public Date getDate() {
		Date date = null;
		// A null text or the literal text "null" yields null. Otherwise a "T" separator becomes a
		// space and that result is written back to dateText before parsing. Text that does not
		// match the pattern prints a stack trace and returns null.
		if (this.dateText != null && !this.dateText.equals("null")) {
			try {
				this.dateText = this.dateText.replace("T", " ");
				date = dateFormat.parse(this.dateText);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return date;
	}

	public Integer getDays() {
		return (this.durationSeconds == null ? null
				: ((Integer.parseInt(this.durationSeconds) / 60 / 60) / 24));
	}

	/**
	 * Counts the minutes left after whole hours are removed. For "93784", hours is 26, so minutes
	 * is (93784 - 93600) / 60 = 3, days is 1 and seconds is 4. A non-numeric string throws
	 * NumberFormatException.
	 */
	public Integer getMinutes() {
		return (this.durationSeconds == null ? null
				: ((Integer.parseInt(this.durationSeconds) - (getHours() * 60 * 60)) / 60));
	}

	public Integer getSeconds() {
		return (this.durationSeconds == null ? null
				: (Integer.parseInt(this.durationSeconds) - (getHours() * 60 * 60) - (getMinutes() * 60)));
	}

}
