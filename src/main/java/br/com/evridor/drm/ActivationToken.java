/*
 * Holds the six string fields of an activation token: device, fingerprint, device type, activation
 * URL, user and signature. ActivationRecord's constructor reads every field from it except user.
 * The setters return void, so each field is set in its own statement.
 */
package br.com.evridor.drm;

public class ActivationToken extends BaseModel{
    private static final long serialVersionUID = 1L;
    private String device;
    private String fingerprint;
    private String deviceType;
    private String activationURL;
    private String user;
    private String signature;

    public String getDevice() {
        return device;
    }
    public void setDevice(String device) {
        this.device = device;
    }
    public String getFingerprint() {
        return fingerprint;
    }
    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }
    public String getDeviceType() {
        return deviceType;
    }
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
    public String getActivationURL() {
        return activationURL;
    }
    public void setActivationURL(String activationURL) {
        this.activationURL = activationURL;
    }
    public String getUser() {
        return user;
    }
    public void setUser(String user) {
        this.user = user;
    }
    public String getSignature() {
        return signature;
    }
    public void setSignature(String signature) {
        this.signature = signature;
    }
    
    /**
     * The label starts with lowercase "activationToken", unlike the class name, so searches over
     * printed output must match that spelling; all six fields are printed.
     */
    @Override
    public String toString() {
        return "activationToken [activationURL=" + activationURL
                + ", device=" + device + ", deviceType=" + deviceType
                + ", fingerprint=" + fingerprint + ", signature=" + signature
                + ", user=" + user + "]";
    }

}
