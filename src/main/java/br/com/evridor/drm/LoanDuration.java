/*
 * Describes a loan length as a label, a unit and a seconds string, and splits the seconds into
 * days plus minute and second remainders.
 */
package br.com.evridor.drm;

public class LoanDuration extends BaseModel {

  private static final long serialVersionUID = 1L;

  private String label;
  private String unit;
  private String seconds;

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public String getUnit() {
    return unit;
  }

  public void setUnit(String unit) {
    this.unit = unit;
  }

  public String getSeconds() {
    return seconds;
  }

  public void setSeconds(String seconds) {
    this.seconds = seconds;
  }

  public Integer getDays() {
    return (seconds == null) ? null : Integer.parseInt(seconds) / 60 / 60 / 24;
  }

  private Integer getTotalHours() {
    return (seconds == null) ? null : Integer.parseInt(seconds) / 60 / 60;
  }

  /**
   * Subtracts total hours, not days. For example, seconds 90061 gives days 1, total hours 25,
   * minutes 1 and seconds 1; a non-numeric value throws NumberFormatException.
   */
  public Integer getMinutesOfHour() {
    return (seconds == null) ? null : (Integer.parseInt(seconds) - (getTotalHours() * 60 * 60)) / 60;
  }

  public Integer getSecondsOfMinute() {
    return (seconds == null) ? null : Integer.parseInt(seconds) - (getTotalHours() * 60 * 60) - (getMinutesOfHour() * 60);
  }

}
