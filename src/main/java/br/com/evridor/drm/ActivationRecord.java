/*
 * Collects the values from one device activation into a single serializable record. Service URLs
 * and certificates come from the activation service info, user identity and key material come from
 * the credentials, and device details plus the signature come from the activation token. The
 * three-argument constructor copies all of these in one step and keeps no reference to the three
 * source objects. Otherwise, the no-argument constructor and the chainable setters fill the record
 * field by field, and toString prints all sixteen fields.
 */
package br.com.evridor.drm;

public class ActivationRecord extends BaseModel {
    private static final long serialVersionUID = 1L;

    /**
     * Service endpoints and their certificates; the three-argument constructor fills all five from
     * the activation service info.
     */
    private String activationServiceURL;
    private String authenticationServiceURL;
    private String userInfoServiceURL;
    private String activationServiceCertificate;
    private String authenticationServiceCertificate;
    /**
     * Identity and key material copied from the credentials as the same strings, with no decoding
     * or decryption applied.
     */
    private String username;
    private String user;
    private String pkcs12;
    private String licenseCertificate;
    private String encryptedPrivateLicenseKey;
    private String authenticationCertificate;
    private String device;
    private String fingerprint;
    private String deviceType;
    private String activationURL;
    private String signature;

    /**
     * Leaves every field null so the record can be built with the chainable setters.
     */
    public ActivationRecord() {
    }

    /**
     * Each argument must be non-null, because a getter is called on each one directly; a null
     * argument throws NullPointerException partway through, leaving the record incomplete.
     * Credentials.getCertificate and ActivationToken.getUser are not copied, since the record has
     * no field for them.
     */
    public ActivationRecord(ActivationServiceInfo activationServiceInfo, Credentials credentials, ActivationToken activationToken) {
        this.activationServiceURL = activationServiceInfo.getActivationServiceURL();
        this.authenticationServiceURL = activationServiceInfo.getAuthenticationServiceURL();
        this.userInfoServiceURL = activationServiceInfo.getUserInfoServiceURL();
        this.activationServiceCertificate = activationServiceInfo.getActivationServiceCertificate();
        this.authenticationServiceCertificate = activationServiceInfo
                .getAuthenticationServiceCertificate();
        this.username = credentials.getUsername();
        this.user = credentials.getUser();
        this.pkcs12 = credentials.getPkcs12();
        this.licenseCertificate = credentials.getLicenseCertificate();
        this.encryptedPrivateLicenseKey = credentials.getEncryptedPrivateLicenseKey();
        // Reads the activation service info's authentication service certificate again, not a
        // value from credentials, so both certificate fields start out equal until
        // setAuthenticationCertificate changes this one.
        this.authenticationCertificate = activationServiceInfo
                .getAuthenticationServiceCertificate();
        // Device details, activation URL and signature are taken from the token as given.
        this.device = activationToken.getDevice();
        this.fingerprint = activationToken.getFingerprint();
        this.deviceType = activationToken.getDeviceType();
        this.activationURL = activationToken.getActivationURL();
        this.signature = activationToken.getSignature();
    }

    /**
     * Every setter here returns this, so calls chain, e.g. new
     * ActivationRecord().setUsername(a).setDevice(b); the source types' setters return void
     * instead.
     */
    public ActivationRecord setActivationServiceURL(String activationServiceURL) {
        this.activationServiceURL = activationServiceURL;
        return this;
    }

    public String getActivationServiceURL() {
        return activationServiceURL;
    }

    public ActivationRecord setAuthenticationServiceURL(String authenticationServiceURL) {
        this.authenticationServiceURL = authenticationServiceURL;
        return this;
    }

    public String getAuthenticationServiceURL() {
        return authenticationServiceURL;
    }

    public ActivationRecord setUserInfoServiceURL(String userInfoServiceURL) {
        this.userInfoServiceURL = userInfoServiceURL;
        return this;
    }

    public String getUserInfoServiceURL() {
        return userInfoServiceURL;
    }

    public ActivationRecord setActivationServiceCertificate(
            String activationServiceCertificate) {
        this.activationServiceCertificate = activationServiceCertificate;
        return this;
    }

    public String getActivationServiceCertificate() {
        return activationServiceCertificate;
    }

    public ActivationRecord setAuthenticationServiceCertificate(
            String authenticationServiceCertificate) {
        this.authenticationServiceCertificate = authenticationServiceCertificate;
        return this;
    }
    public String getAuthenticationServiceCertificate() {
        return authenticationServiceCertificate;
    }

    public ActivationRecord setUsername(String username) {
        this.username = username;
        return this;
    }

    public String getUsername() {
        return username;
    }

    public ActivationRecord setUser(String user) {
        this.user = user;
        return this;
    }

    public String getUser() {
        return user;
    }

    public ActivationRecord setPkcs12(String pkcs12) {
        this.pkcs12 = pkcs12;
        return this;
    }

    public String getPkcs12() {
        return pkcs12;
    }

    public ActivationRecord setLicenseCertificate(String licenseCertificate) {
        this.licenseCertificate = licenseCertificate;
        return this;
    }

    public String getLicenseCertificate() {
        return licenseCertificate;
    }

    public ActivationRecord setAuthenticationCertificate(
            String authenticationCertificate) {
        this.authenticationCertificate = authenticationCertificate;
        return this;
    }

    public String getAuthenticationCertificate() {
        return authenticationCertificate;
    }

    public ActivationRecord setDevice(String device) {
        this.device = device;
        return this;
    }

    public String getDevice() {
        return device;
    }

    public ActivationRecord setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
        return this;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public ActivationRecord setDeviceType(String deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public ActivationRecord setActivationURL(String activationURL) {
        this.activationURL = activationURL;
        return this;
    }

    public String getActivationURL() {
        return activationURL;
    }

    public ActivationRecord setSignature(String signature) {
        this.signature = signature;
        return this;
    }

    public String getSignature() {
        return signature;
    }

    public ActivationRecord setEncryptedPrivateLicenseKey(
            String encryptedPrivateLicenseKey) {
        this.encryptedPrivateLicenseKey = encryptedPrivateLicenseKey;
        return this;
    }

    public String getEncryptedPrivateLicenseKey() {
        return encryptedPrivateLicenseKey;
    }

    /**
     * Lists every field sorted by name, printing null for any unset field.
     */
    @Override
    public String toString() {
        return "ActivationRecord [activationServiceCertificate="
                + activationServiceCertificate + ", activationServiceURL="
                + activationServiceURL + ", activationURL=" + activationURL
                + ", authenticationCertificate=" + authenticationCertificate
                + ", authenticationServiceCertificate="
                + authenticationServiceCertificate
                + ", authenticationServiceURL=" + authenticationServiceURL
                + ", device=" + device + ", deviceType=" + deviceType
                + ", encryptedPrivateLicenseKey="
                + encryptedPrivateLicenseKey
                + ", fingerprint=" + fingerprint + ", licenseCertificate="
                + licenseCertificate + ", pkcs12=" + pkcs12 + ", signature="
                + signature + ", user=" + user + ", userInfoServiceURL="
                + userInfoServiceURL + ", username=" + username + "]";
    }

}
