/*
 * Holds a loan's end time, device, device type and duration in seconds, plus a LoanDuration
 * object. It derives a Date and time units the same way Display2 does. getUntilDate shares one
 * static formatter among all instances and rewrites until in place.
 */
package br.com.evridor.drm;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Loan extends BaseModel {
  private static final long serialVersionUID = 1L;
  private String until;
  private String device;
  private String deviceType;
  private String duration;
  private LoanDuration loan;
  private static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

  public String getUntil() {
    return until;
  }

  public void setUntil(String until) {
    this.until = until;
  }

  public String getDevice() {
    return device;
  }

  public void setDevice(String device) {
    this.device = device;
  }

  public String getDeviceType() {
    return deviceType;
  }

  public void setDeviceType(String deviceType) {
    this.deviceType = deviceType;
  }

  public String getDuration() {
    return duration;
  }

  public void setDuration(String duration) {
    this.duration = duration;
  }

  /**
   * Returns null when until is null or the literal "null", and on parse failure. Otherwise it
   * replaces each 'T' with a space in the stored field before parsing.
   */
  public Date getUntilDate() {
    Date date = null;
    if (until != null && !until.equals("null")) {
      try {
        until = until.replace("T", " ");
        date = dateFormat.parse(until);
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }
    return date;
  }

  public LoanDuration getLoan() {
    return loan;
  }

  public void setLoan(LoanDuration loan) {
    this.loan = loan;
  }

  /**
   * Only minutes and seconds are remainders. Duration 90061 gives days 1, hours 25 (total, not
   * within a day), minutes 1 and seconds 1.
   */
  public Integer getDays() {
    return (duration == null) ? null : Integer.parseInt(duration) / 60 / 60 / 24;
  }

  private Integer getHours() {
    return (duration == null) ? null : Integer.parseInt(duration) / 60 / 60;
  }

  public Integer getMinutes() {
    return (duration == null) ? null : (Integer.parseInt(duration) - (getHours() * 60 * 60)) / 60;
  }

  public Integer getSeconds() {
    return (duration == null) ? null : Integer.parseInt(duration) - (getHours() * 60 * 60) - (getMinutes() * 60);
  }

}
