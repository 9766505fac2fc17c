/*
 * Groups the user, device and device type for a fulfillment together with a fulfillment token and
 * a target device object, as a serializable bean with plain setters. No field is checked or
 * derived. toString lists the five fields alphabetically and prints the two nested objects through
 * their own toString, or null when unset.
 */
package br.com.evridor.drm;

public class Fulfill extends BaseModel {

    private static final long serialVersionUID = 1L;
    private String user;
    private String device;
    private String deviceType;
    private FulfillmentToken fulfillmentToken;
    private TargetDevice targetDevice;

    public String getUser() {
        return user;
    }

    public void setTargetDevice(TargetDevice targetDevice) {
        this.targetDevice = targetDevice;
    }

    public void setFulfillmentToken(FulfillmentToken fulfillmentToken) {
        this.fulfillmentToken = fulfillmentToken;
    }

    public void setUser(String user) {
        this.user = user;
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

    public FulfillmentToken getFulfillmentToken() {
        return fulfillmentToken;
    }

    public TargetDevice getTargetDevice() {
        return targetDevice;
    }

    @Override
    public String toString() {
        return "Fulfill [device=" + device + ", deviceType=" + deviceType
                + ", fulfillmentToken=" + fulfillmentToken + ", targetDevice="
                + targetDevice + ", user=" + user + "]";
    }

}
