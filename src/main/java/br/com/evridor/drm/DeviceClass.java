/*
 * Six device categories, each mapped to the lowercase label that getLabel returns; the labels
 * match DeviceType's one for one.
 */
package br.com.evridor.drm;

public enum DeviceClass  {
    STANDALONE("standalone"), MOBILE("mobile"), ROAMING("roaming"), TETHERED(
            "tethered"), STORAGE("storage"), TOKEN("token");

    private String label;

    private DeviceClass(String label) {
        this.label = label;
    }

    public String getLabel() {
        return this.label;
    }
}
