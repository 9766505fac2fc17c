/*
 * Describes a client device with two raw byte arrays (a key and a fingerprint) and strings for
 * locale, OS, client version, software version and device type. The byte-array setters keep the
 * caller's array, and the getters hand back that same array. So changing the array outside this
 * object also changes what this object holds.
 */
package br.com.evridor.drm;

import java.util.Arrays;

public class DeviceInfo extends BaseModel {
    private static final long serialVersionUID = 1L;
    
    private byte[] deviceKey;
    private byte[] fingerprint;
    private String clientLocale;
    private String clientOS;
    private String clientVersion;
    private String softwareVersion;
    private String deviceType;

    /**
     * No copy is taken; the field and the caller's variable refer to one array.
     */
    public void setDeviceKey(byte[] deviceKey) {
        this.deviceKey = deviceKey;
    }

    public byte[] getDeviceKey() {
        return deviceKey;
    }

    public void setFingerprint(byte[] fingerprint) {
        this.fingerprint = fingerprint;
    }

    public byte[] getFingerprint() {
        return fingerprint;
    }

    public void setClientLocale(String clientLocale) {
        this.clientLocale = clientLocale;
    }

    public String getClientLocale() {
        return clientLocale;
    }

    public void setClientOS(String clientOS) {
        this.clientOS = clientOS;
    }

    public String getClientOS() {
        return clientOS;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceType() {
        return deviceType;
    }

/**
 * Arrays.toString prints array contents as signed decimal bytes, e.g. [1, -2], and prints "null"
 * for an unset array rather than failing.
 */
@Override
public String toString() {
    return "DeviceInfo [clientLocale=" + clientLocale + ", clientOS="
            + clientOS + ", clientVersion=" + clientVersion + ", deviceKey="
            + Arrays.toString(deviceKey) + ", deviceType=" + deviceType
            + ", fingerprint=" + Arrays.toString(fingerprint)
            + ", softwareVersion=" + softwareVersion + "]";
}
}
