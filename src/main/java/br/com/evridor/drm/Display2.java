/*
 * Holds a display permission's end time, device, device type, duration and loan as strings, and
 * derives a Date and split time units from them. getUntilDate parses until with a single static
 * formatter shared by all instances. The duration helpers read duration as a whole number of
 * seconds.
 */
package br.com.evridor.drm;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Display2 extends BaseModel {
    private static final long serialVersionUID = 1L;
    private String until;
    private String device;
    private String deviceType;
    private String duration;
    private String loan;
    /**
     * The pattern carries no time zone, so SimpleDateFormat interprets the text in the JVM's
     * default zone.
     */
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

    public String getLoan() {
        return loan;
    }

    public void setLoan(String loan) {
        this.loan = loan;
    }

    /**
     * Returns null when until is null or the literal text "null", and also when parsing fails,
     * after printing the stack trace. Before parsing it replaces each 'T' with a space in the
     * field itself, so after this call getUntil returns the rewritten text.
     */
    public Date getUntilDate() {
        Date date = null ;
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

    /**
     * Whole days, truncated toward zero; a non-numeric duration throws NumberFormatException.
     */
    public Integer getDays() {
        return (duration == null) ? null : Integer.parseInt(duration) / 60 / 60 / 24;
    }

    private Integer getHours() {
        return (duration == null) ? null : Integer.parseInt(duration) / 60 / 60;
    }

    /**
     * Minutes remaining after whole hours are removed. For example, duration 3725 gives hours 1,
     * minutes (3725 - 3600) / 60 = 2, and seconds 3725 - 3600 - 120 = 5.
     */
    public Integer getMinutes() {
        return (duration == null) ? null : (Integer.parseInt(duration) - (getHours() * 60 * 60)) / 60;
    }

    public Integer getSeconds() {
        return (duration == null) ? null : Integer.parseInt(duration) - (getHours() * 60 * 60) - (getMinutes() * 60);
    }

    @Override
    public String toString() {
        return "Display [until=" + until + ", device=" + device
                + ", deviceType=" + deviceType + ", duration=" + duration
                + ", loan=" + loan + "]";
    }
}
