/*
 * Serializable holder of a validity flag with a description and reason, set through chained
 * setters that return this.
 */
package br.com.evridor.model;

import java.io.Serializable;

public class Status2 implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boolean rather than boolean, so valid stays null until set and getValid can return null.
     */
    private Boolean valid;
    private String description;
    private String reason;

    public Status2 setValid(Boolean valid) {
        this.valid = valid;
        return this;
    }

    public Status2 setDescription(String description) {
        this.description = description;
        return this;
    }

    public Boolean getValid() {
        return valid;
    }

    public Status2 setReason(String reason) {
        this.reason = reason;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public String getReason() {
        return reason;
    }

}
